package app.webview;

import com.pelsarix.pelsarix.ui.webview.FragmentWebView;

/** The fragment component's injector of the web view (FragmentComponentImpl.injectWebView). */
public interface WebViewInjector {
    void injectWebView(FragmentWebView fragmentWebView);
}
