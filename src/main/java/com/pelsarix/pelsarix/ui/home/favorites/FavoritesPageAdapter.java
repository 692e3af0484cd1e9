/*
 * Supplies two pages: position 0 builds FragmentFavoritesPage and position 1 builds
 * FragmentTrendingPage. The count comes from FavType.size, and any position beyond 1 throws, so
 * that size must not exceed 2.
 */
package com.pelsarix.pelsarix.ui.home.favorites;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import l0.g_2;
import androidx.fragment.app.Fragment;

public final class FavoritesPageAdapter extends FragmentStateAdapter {
    public FavoritesPageAdapter(Fragment host) {
        super(host);
    }

    @Override
    public final g_2 createFragment(int position) {
        if (position == 0) {
            return new FragmentFavoritesPage();
        }
        if (position == 1) {
            return new FragmentTrendingPage();
        }
        throw new IllegalArgumentException("Invalid position in FavoritesPageAdapter");
    }

    @Override
    public final int getItemCount() {
        FavType.Companion.getClass();
        return FavType.size;
    }
}
