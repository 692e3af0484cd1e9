/*
 * Shows web content chosen by the view model's state: while the state is null only the progress
 * bar shows, HTML and URL sources load into the WebView, and an external source is handed to
 * FragmentNavigation.tryOpenUrl before the screen closes. Links whose host is the configured app
 * host or cache host, or a subdomain of either, stay inside the WebView. Any other link is passed
 * to tryOpenUrl, with a snackbar if that fails. Back presses and the close button both walk back
 * through WebView history before leaving the screen. The toolbar menu is inflated before state is
 * collected because the URL case reads its first item.
 */
package com.pelsarix.pelsarix.ui.webview

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.ui.util.viewBinding
import com.pelsarix.pelsarix.R
import com.pelsarix.pelsarix.databinding.FragmentWebViewBinding
import com.pelsarix.pelsarix.ui.webview.VmWebView.WebViewSource
import app.di.AppConfig
import dagger.hilt.android.AndroidEntryPoint
import arrow.core.Either
import app.ui.util.SnackbarHelper
import app.ui.util.collectFlowInUi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.ErrorLogger
import navigation.FragmentNavigation
import java.nio.charset.StandardCharsets

@AndroidEntryPoint
class FragmentWebView : Hilt_FragmentWebView(R.layout.fragment_web_view) {
    private val viewModel by viewModels<VmWebView>()
    override val ui: FragmentWebViewBinding by viewBinding(FragmentWebViewBinding::bind)

    override val isBackEnabled: Boolean
        get() = false

    @SuppressLint("SetJavaScriptEnabled", "ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registered with viewLifecycleOwner, so the callback is removed when the view is
        // destroyed.
        val onBackPressedCallback = requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            if (ui.webView.canGoBack()) ui.webView.goBack() else FragmentNavigation.navigateUp(this@FragmentWebView)
        }
        // The close button reuses the back callback, so it also steps back through page history
        // first.
        ui.buttonClose.setOnClickListener { onBackPressedCallback.handleOnBackPressed() }
        ui.toolbar.inflateMenu(R.menu.menu_details)

        ui.webView.settings.apply {
            domStorageEnabled = true
            javaScriptEnabled = true
            databaseEnabled = true
        }
        ui.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean {
                // Returning true cancels the navigation, so a request without a URL loads nothing.
                if (request.url == null) return true
                // Returning false lets the WebView load the page itself; for example, host
                // "m.example.com" against "example.com" matches through the ".example.com" suffix.
                if (isHostOrSubdomain(request.url.host, AppConfig.instance.host)) return false
                if (isHostOrSubdomain(request.url.host, AppConfig.instance.cache.host)) return false
                val result = FragmentNavigation.tryOpenUrl(this@FragmentWebView, request.url.toString())
                // Only show the failure while the fragment is on screen.
                if (result is Either.Left && isAdded && isResumed) {
                    SnackbarHelper.INSTANCE.showSnackbarRes(ui.root, R.string.lookFailure)
                }
                // The WebView never loads an external link, even when opening it elsewhere failed.
                return true
            }
        }
        ui.webView.webChromeClient = WebChromeClient()

        collectFlowInUi(viewModel.state) {
            ui.progressBar.isVisible = it == null
            when (it) {
                is WebViewSource.HtmlSource -> {
                    ui.webView.loadData(it.html, "text/html", StandardCharsets.UTF_8.name())
                }
                is WebViewSource.UrlSource -> {
                    ui.webView.loadUrl(it.url)
                    // Relies on the menu inflated above having at least one item.
                    val shareItem = ui.toolbar.menu.getItem(0)
                    shareItem.isVisible = it.shareUrl != null
                    // Returns false, leaving the click unhandled, when there is no share URL.
                    shareItem.setOnMenuItemClickListener { _ ->
                        it.shareUrl?.let { uri ->
                            IntentHelper.openTextShareSheet(requireContext(), uri.toString())
                            true
                        } ?: false
                    }
                }
                is WebViewSource.ExternalSource -> {
                    when (val result = FragmentNavigation.tryOpenUrl(this, it.url)) {
                        is Either.Right -> { /* Success, nothing needed */ }
                        is Either.Left ->
                            SnackbarHelper.INSTANCE.showSnackbarRes(ui.root, R.string.lookFailure)
                    }
                    // Waits 250 ms on the main thread before leaving, and reports any exception
                    // from navigateUp instead of letting it propagate.
                    lifecycleScope.launch(Dispatchers.Main) {
                        delay(250)
                        try {
                            FragmentNavigation.navigateUp(this@FragmentWebView)
                        } catch (s: Exception) {
                            ErrorLogger.report(s)
                        }
                    }
                }
                else -> {
                    /* Nothing to do now */
                }
            }
        }

        observeErrors(viewModel.errorReporter)
    }

    /**
     * Matching ignores case and needs an exact host or a dot before the suffix, so
     * "badexample.com" does not match "example.com". A null host or an empty expected value
     * matches nothing.
     */
    private fun isHostOrSubdomain(host: String?, expected: String): Boolean {
        if (host == null || expected.isEmpty()) return false
        return host.equals(expected, ignoreCase = true) ||
            host.endsWith(".$expected", ignoreCase = true)
    }
}
