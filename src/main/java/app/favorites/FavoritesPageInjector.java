/*
 * Makes the homeinjection interface's injectFragmentFavoritesPage a default that forwards to
 * injectFavoritesPage. Only the shorter-named method needs an implementation.
 */
package app.favorites;

import com.pelsarix.pelsarix.ui.home.favorites.FragmentFavoritesPage;

import homeinjection.FragmentFavoritesPageInjector;

/** The fragment component's injector of FragmentFavoritesPage (FragmentComponentImpl.injectFavoritesPage). */
public interface FavoritesPageInjector extends FragmentFavoritesPageInjector {
    void injectFavoritesPage(FragmentFavoritesPage fragmentFavoritesPage);

    @Override
    default void injectFragmentFavoritesPage(FragmentFavoritesPage fragment) {
        injectFavoritesPage(fragment);
    }
}
