/*
 * Navigation action to the web view destination, passing a WebViewArgs value under the "arg" key
 * of a freshly built arguments Bundle.
 */
package app.di

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.pelsarix.pelsarix.ui.webview.WebViewArgs
import java.io.Serializable

data class WebViewNavAction(val arg: WebViewArgs) : NavDirections {
    /**
     * Must equal the action id in the navigation graph, or navigating with these directions fails.
     */
    override val actionId: Int = 2131296326

    override val arguments: Bundle get() {
        val result: Bundle = Bundle()
        if (Parcelable::class.java.isAssignableFrom(WebViewArgs::class.java)) {
            result.putParcelable("arg", this.arg as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(WebViewArgs::class.java)) {
            result.putSerializable("arg", this.arg as Serializable)
        } else {
            // The check is on the declared class, so it either throws for every WebViewArgs value
            // or never does.
            throw UnsupportedOperationException(WebViewArgs::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    override fun toString(): String = "ActionGlobalFragmentWebView(arg=" + arg + ")"
}
