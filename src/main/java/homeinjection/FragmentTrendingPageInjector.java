package homeinjection;

import com.pelsarix.pelsarix.ui.home.favorites.FragmentTrendingPage;

/** Hilt_FragmentTrendingPage's entry point into the fragment component (app.favorites.TrendingPageInjector). */
public interface FragmentTrendingPageInjector {
    void injectFragmentTrendingPage(FragmentTrendingPage fragment);
}
