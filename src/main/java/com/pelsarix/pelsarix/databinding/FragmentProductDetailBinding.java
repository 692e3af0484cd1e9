/*
 * Holds the product detail screen's views: bind casts the root to ConstraintLayout and the
 * constructor looks up the toolbar, the button and the list once, so the fragment reaches them
 * through fields.
 */
package com.pelsarix.pelsarix.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.pelsarix.pelsarix.R;

/** R.layout.fragment_product_detail: toolbar with the reminder and share items, back button and the page's rows. */
public final class FragmentProductDetailBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final MaterialToolbar toolbar;
    public final ImageButton actionButton;
    public final RecyclerView recyclerView;

    /**
     * Each lookup searches the root's descendants and yields null when the layout lacks that id.
     */
    private FragmentProductDetailBinding(ConstraintLayout root) {
        this.root = root;
        this.toolbar = root.findViewById(R.id.toolbar);
        this.actionButton = root.findViewById(R.id.action_button);
        this.recyclerView = root.findViewById(R.id.recycler_view);
    }

    /**
     * Throws ClassCastException when view is not a ConstraintLayout.
     */
    public static FragmentProductDetailBinding bind(View view) {
        return new FragmentProductDetailBinding((ConstraintLayout) view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
