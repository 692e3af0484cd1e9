/*
 * Links two method names: the homeinjection interface's injectFragmentFavorites forwards to
 * injectFavorites. An implementer therefore only needs to supply injectFavorites.
 */
package app.favorites;

import com.pelsarix.pelsarix.ui.home.favorites.FragmentFavorites;

import homeinjection.FragmentFavoritesInjector;

/** The fragment component's injector of FragmentFavorites (FragmentComponentImpl.injectFavorites). */
public interface FavoritesInjector extends FragmentFavoritesInjector {
    void injectFavorites(FragmentFavorites fragmentFavorites);

    @Override
    default void injectFragmentFavorites(FragmentFavorites fragment) {
        injectFavorites(fragment);
    }
}
