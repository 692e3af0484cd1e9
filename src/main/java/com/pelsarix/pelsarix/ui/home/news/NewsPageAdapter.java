/*
 * Supplies pager pages from NewsPageType. Each position gets a new FragmentNewsPage whose bundle
 * carries that position's type under the key "type".
 */
package com.pelsarix.pelsarix.ui.home.news;

import l0.g_2;
import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import kotlin.Pair;

public final class NewsPageAdapter extends FragmentStateAdapter {
    @Override
    public final int getItemCount() {
        return NewsPageType.size;
    }

    @Override
    public final g_2 createFragment(int position) {
        // getOrNull yields null for a negative or too-large position, which turns into an
        // IllegalArgumentException. For example, position 0 maps to NewsPageType.values()[0].
        NewsPageType type = (NewsPageType) kotlin.collections.ArraysKt.getOrNull(NewsPageType.values(), position);
        if (type != null) {
            g_2 fragment = new FragmentNewsPage();
            fragment.X(BundleKt.bundleOf(new Pair<>("type", type)));
            return fragment;
        } else {
            throw new IllegalArgumentException("Invalid position in NewsPageAdapter");
        }
    }

    public NewsPageAdapter(Fragment fragment) {
        super(fragment);
    }
}
