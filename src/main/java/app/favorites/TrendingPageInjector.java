/*
 * Routes the homeinjection interface's injectFragmentTrendingPage through a default method to
 * injectTrendingPage. That is the only method an implementer must write.
 */
package app.favorites;

import com.pelsarix.pelsarix.ui.home.favorites.FragmentTrendingPage;

import homeinjection.FragmentTrendingPageInjector;

/** The fragment component's injector of FragmentTrendingPage (FragmentComponentImpl.injectTrendingPage). */
public interface TrendingPageInjector extends FragmentTrendingPageInjector {
    void injectTrendingPage(FragmentTrendingPage fragmentTrendingPage);

    @Override
    default void injectFragmentTrendingPage(FragmentTrendingPage fragment) {
        injectTrendingPage(fragment);
    }
}
