/*
 * Holds the grailarm feed's views: bind casts the inflated root to its SwipeRefreshLayout and
 * looks up the list beneath it once, so callers read fields instead of searching the tree.
 */
package com.pelsarix.pelsarix.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.pelsarix.pelsarix.R;

/** R.layout.fragment_brirabex: the grailarm feed under pull to refresh. */
public final class FragmentBrirabexBinding implements ViewBinding {
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView recyclerView;

    private FragmentBrirabexBinding(SwipeRefreshLayout swipeRefresh) {
        this.swipeRefresh = swipeRefresh;
        // A missing id leaves this null.
        this.recyclerView = swipeRefresh.findViewById(R.id.recycler_view);
    }

    /**
     * Throws ClassCastException when view is not a SwipeRefreshLayout.
     */
    public static FragmentBrirabexBinding bind(View view) {
        return new FragmentBrirabexBinding((SwipeRefreshLayout) view);
    }

    @Override
    public SwipeRefreshLayout getRoot() {
        return swipeRefresh;
    }
}
