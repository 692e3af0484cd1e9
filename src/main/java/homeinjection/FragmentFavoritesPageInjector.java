package homeinjection;

import com.pelsarix.pelsarix.ui.home.favorites.FragmentFavoritesPage;

/** Hilt_FragmentFavoritesPage's entry point into the fragment component (app.favorites.FavoritesPageInjector). */
public interface FragmentFavoritesPageInjector {
    void injectFragmentFavoritesPage(FragmentFavoritesPage fragment);
}
