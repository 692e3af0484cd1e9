package grailarmdetails

import app.di.WebViewNavAction
import com.pelsarix.pelsarix.ui.home.brirabex.details.FragmentBrirabexDetails
import com.pelsarix.pelsarix.ui.webview.WebViewArgs

/** The details' shop link: opens the shop's home page in the web view. */
class LinkClickHandler(private val fragment: FragmentBrirabexDetails) : () -> Unit {
    override fun invoke() {
        fragment.bindingHolder.emit(WebViewNavAction(WebViewArgs.EmptyArgs))
    }
}
