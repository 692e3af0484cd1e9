package com.pelsarix.pelsarix.ui.home.favorites;

import V0.a_2;

import l0.g_2;
import androidx.fragment.app.FragmentActivity;

public final class FavoritesPageAdapter extends a_2 {
    public FavoritesPageAdapter(FragmentActivity host) {
        super(host);
    }

    @Override
    public final g_2 u(int position) {
        if (position == 0) {
            return new FragmentFavoritesPage();
        }
        if (position == 1) {
            return new FragmentTrendingPage();
        }
        throw new IllegalArgumentException("Invalid position in FavoritesPageAdapter");
    }

    @Override
    public final int d() {
        FavType.Companion.getClass();
        return FavType.size;
    }
}
