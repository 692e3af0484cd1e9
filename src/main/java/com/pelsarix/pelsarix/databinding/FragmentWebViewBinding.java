/*
 * Holds the web view screen's views: bind casts the root to LinearLayout and the constructor looks
 * up the close button, toolbar, progress bar and web view once, so the fragment reaches them
 * through fields.
 */
package com.pelsarix.pelsarix.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.pelsarix.pelsarix.R;

/** R.layout.fragment_web_view: close button, toolbar (share), progress bar and the web view. */
public final class FragmentWebViewBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageButton buttonClose;
    public final MaterialToolbar toolbar;
    public final ProgressBar progressBar;
    public final WebView webView;

    /**
     * Each findViewById searches the root's descendants and gives null for an id the layout lacks.
     */
    private FragmentWebViewBinding(LinearLayout root) {
        this.root = root;
        this.buttonClose = root.findViewById(R.id.button_close);
        this.toolbar = root.findViewById(R.id.toolbar);
        this.progressBar = root.findViewById(R.id.progress_bar);
        this.webView = root.findViewById(R.id.web_view);
    }

    /**
     * Throws ClassCastException when view is not a LinearLayout.
     */
    public static FragmentWebViewBinding bind(View view) {
        return new FragmentWebViewBinding((LinearLayout) view);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
