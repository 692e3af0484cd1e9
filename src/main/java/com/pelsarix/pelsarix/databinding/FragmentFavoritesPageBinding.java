/*
 * Holds the views of the favourites and trending product grid: bind casts the root to
 * ConstraintLayout and the constructor looks up the refresh layout and the list once.
 */
package com.pelsarix.pelsarix.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.pelsarix.pelsarix.R;

/** R.layout.fragment_favorites_page: the product grid of the favourites and trending pages, under pull-to-refresh. */
public final class FragmentFavoritesPageBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final SwipeRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;

    private FragmentFavoritesPageBinding(ConstraintLayout root) {
        this.root = root;
        this.refreshLayout = root.findViewById(R.id.refresh_layout);
        // Looked up from the root, not from refreshLayout; findViewById searches every descendant,
        // so the list is found at any depth.
        this.recyclerView = root.findViewById(R.id.recycler_view);
    }

    public static FragmentFavoritesPageBinding bind(View view) {
        return new FragmentFavoritesPageBinding((ConstraintLayout) view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
