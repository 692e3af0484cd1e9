/*
 * Holds one news page's views: bind casts the root to SwipeRefreshLayout and finds the list
 * beneath it once, so the refresh indicator and the list are both reached through fields.
 */
package com.pelsarix.pelsarix.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.pelsarix.pelsarix.R;

/** R.layout.fragment_news: one news page's list inside its pull-to-refresh layout. */
public final class FragmentNewsBinding implements ViewBinding {
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView list;

    private FragmentNewsBinding(SwipeRefreshLayout swipeRefresh) {
        this.swipeRefresh = swipeRefresh;
        this.list = swipeRefresh.findViewById(R.id.list);
    }

    /**
     * A view of any other type throws ClassCastException.
     */
    public static FragmentNewsBinding bind(View view) {
        return new FragmentNewsBinding((SwipeRefreshLayout) view);
    }

    @Override
    public SwipeRefreshLayout getRoot() {
        return swipeRefresh;
    }
}
