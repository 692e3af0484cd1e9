package homeinjection;

import com.pelsarix.pelsarix.ui.home.favorites.FragmentFavorites;

/** Hilt_FragmentFavorites's entry point into the fragment component (app.favorites.FavoritesInjector). */
public interface FragmentFavoritesInjector {
    void injectFragmentFavorites(FragmentFavorites fragment);
}
