/*
 * Hosts a WebView that loads the url from WebviewArgsViewModel each time the fragment resumes,
 * with JavaScript enabled and BrirabexWebViewClient as its client. A share menu item sends the url
 * as plain text through an ACTION_SEND intent.
 */
package com.pelsarix.pelsarix.views.brirabex

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.pelsarix.pelsarix.R
import com.pelsarix.pelsarix.core.ComponentProvider
import com.pelsarix.pelsarix.ui.brirabex.BrirabexWebViewClient
import com.pelsarix.pelsarix.ui.brirabex.WebviewArgsViewModel
import d.h.a4

class BrirabexWebview : Fragment()
{
    var packageManager: PackageManager? = null
    /**
     * navArgs is lazy, and the arguments are read through value when first needed.
     */
    val argsLazy = navArgs<WebviewArgsViewModel>()

    val uiDelegate = a4.F0(this, WebviewBindingFactory)
    val ui by uiDelegate

    override fun onActivityCreated(savedInstanceState: Bundle?)
    {
        super.onActivityCreated(savedInstanceState)

        packageManager = activity?.packageManager
        ComponentProvider.get(requireActivity()).init()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater)
    {
        inflater.inflate(R.menu.share_menu, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?
    {
        setHasOptionsMenu(true)
        return inflater.inflate(R.layout.webview_frag, container, false)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean
    {
        return when (item.itemId)
        {
            R.id.menu_share ->
            {
                // A null url is shared as an empty string, which format substitutes into the share
                // text.
                val text = argsLazy.value.url ?: ""
                val shareIntent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_TEXT, getString(R.string.brirabex_share_text).format(text))
                    type = "text/plain"
                }

                val packageManager = activity?.packageManager
                // Starting only when an activity resolves avoids ActivityNotFoundException when no
                // app accepts ACTION_SEND, and the click is consumed either way.
                if (packageManager != null && shareIntent.resolveActivity(packageManager) != null)
                    startActivity(shareIntent)

                true
            }

            else -> false
        }
    }

    override fun onResume()
    {
        super.onResume()
        // Runs on every resume, so returning to this screen reloads the url, while a null url
        // leaves the WebView unchanged.
        argsLazy.value.url?.let {
            ui.webview.loadUrl(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        // onViewCreated runs before onResume, so JavaScript and the client are set before the
        // first loadUrl.
        ui.webview.settings?.javaScriptEnabled = true
        ui.webview.webViewClient = BrirabexWebViewClient(this)
    }
}
