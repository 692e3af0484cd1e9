package com.pelsarix.pelsarix.ui.home.news;

import l0.g_2;
import l0.n_2;

public final class NewsPageAdapter extends V0.a_2 {
    @Override
    public final int d() {
        return NewsPageType.size;
    }

    @Override
    public final g_2 u(int position) {
        NewsPageType type = (NewsPageType) q6.j_2.N(position, NewsPageType.values());
        // When no page type is found for the position, the adapter throws instead of returning an
        // empty page.
        if (type != null) {
            g_2 fragment = new FragmentNewsPage();
            // The page reads its type from its arguments under the key "type".
            fragment.X(O.c_2.a(new p6.j_2<>("type", type)));
            return fragment;
        } else {
            throw new IllegalArgumentException("Invalid position in NewsPageAdapter");
        }
    }

    public NewsPageAdapter(n_2 fragmentActivity) {
        super(fragmentActivity);
    }
}
