/*
 * Shows a web page inside a WebView and can offer a share action for it. The page address and
 * whether the menu appears come from the fragment's navigation arguments through viewModel.
 * onViewCreated turns on the options menu only when showMenu is set, then enables JavaScript,
 * installs WebPageClient and loads the url. Picking the share item builds a plain-text ACTION_SEND
 * intent that carries the url inside a formatted string, and starts it only when some app can
 * handle it.
 */
package com.pelsarix.pelsarix.views.webview

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.pelsarix.pelsarix.R
import com.pelsarix.pelsarix.databinding.WebviewFragBinding
import com.pelsarix.pelsarix.ui.webview.WebPageClient
import com.pelsarix.pelsarix.ui.webview.WebViewModel
import de.appsoluts.utils.viewbinding.viewBinding

class WebViewFrag : Fragment(R.layout.webview_frag) {
    private var packageManager: PackageManager? = null
    private val ui: WebviewFragBinding by viewBinding(WebviewFragBinding::bind)
    private val viewModel: WebViewModel by navArgs()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        packageManager = activity?.packageManager
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.share_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_share -> {
                Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(
                        Intent.EXTRA_TEXT,
                        String.format(getString(R.string.brirabex_share_text), viewModel.url ?: "")
                    )
                    type = "text/plain"
                }.also { intent ->
                    intent.resolveActivity(activity?.packageManager ?: return true)?.also {
                        startActivity(intent)
                    }
                }
                true
            }
            else -> {
                false
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // setHasOptionsMenu has to be called for onCreateOptionsMenu to run, so without showMenu
        // no share item appears.
        if (viewModel.showMenu) {
            setHasOptionsMenu(true)
        }
        ui.webView?.settings?.javaScriptEnabled = true
        ui.webView?.webViewClient = WebPageClient(this)
        viewModel.url?.let {
            ui.webView.loadUrl(it)
        }
    }
}
