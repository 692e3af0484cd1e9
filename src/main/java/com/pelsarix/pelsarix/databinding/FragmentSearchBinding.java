/*
 * Holds the search screen's views: bind casts the root to ConstraintLayout and the constructor
 * runs eleven id lookups once, giving the app bar, the search field's layout, seven filter buttons
 * and two lists as fields.
 */
package com.pelsarix.pelsarix.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.pelsarix.pelsarix.R;

/** R.layout.fragment_search: the search field, the filter chips, the model chips and the result grid. */
public final class FragmentSearchBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppBarLayout appBar;
    public final TextInputLayout searchLayout;
    public final MaterialButton sortButton;
    public final MaterialButton brandButton;
    public final MaterialButton modelButton;
    public final MaterialButton priceButton;
    public final MaterialButton colorButton;
    public final MaterialButton sizeButton;
    public final MaterialButton saleButton;
    /**
     * filterList and resultsList are separate RecyclerViews with their own ids, so each needs its
     * own layout manager.
     */
    public final RecyclerView filterList;
    public final RecyclerView resultsList;

    /**
     * rootView is the root itself; every other field comes from findViewById over its descendants,
     * which returns null for an id the layout lacks.
     */
    private FragmentSearchBinding(ConstraintLayout root) {
        this.rootView = root;
        this.appBar = root.findViewById(R.id.app_bar);
        this.searchLayout = root.findViewById(R.id.search_layout);
        this.sortButton = root.findViewById(R.id.sort_button);
        this.brandButton = root.findViewById(R.id.brand_button);
        this.modelButton = root.findViewById(R.id.model_button);
        this.priceButton = root.findViewById(R.id.price_button);
        this.colorButton = root.findViewById(R.id.color_button);
        this.sizeButton = root.findViewById(R.id.size_button);
        this.saleButton = root.findViewById(R.id.sale_button);
        this.filterList = root.findViewById(R.id.filter_list);
        this.resultsList = root.findViewById(R.id.results_list);
    }

    /**
     * Throws ClassCastException when view is not a ConstraintLayout.
     */
    public static FragmentSearchBinding bind(View view) {
        return new FragmentSearchBinding((ConstraintLayout) view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
