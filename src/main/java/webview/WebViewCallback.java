package webview;

import com.pelsarix.pelsarix.ui.webview.FragmentWebView;

import app.webview.WebViewInjector;

/** Hilt_FragmentWebView's name for the component's web view injector (FragmentComponentImpl.injectWebView). */
public interface WebViewCallback extends WebViewInjector {
    default void onWebViewAttached(FragmentWebView fragmentWebView) {
        injectWebView(fragmentWebView);
    }
}
