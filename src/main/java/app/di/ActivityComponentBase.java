package app.di;

import app.base.FragmentBaseInjector;
import country.ui.CountrySelectionListener;
import app.search.BottomSheetSearchConsumer;
import app.search.SearchConsumer;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * FragmentComponentImpl extends this class. Each listed interface adds one per-fragment injection
 * method that it must implement, so a new fragment needs an entry here as well as an
 * implementation there.
 */
public abstract class ActivityComponentBase implements FragmentComponent, baseinjection.FragmentBaseInjector, countryinjection.FragmentCountrySelectionInjector, homehost.HomeHostCallback, app.releases.ReleasesCallback, BottomSheetSearchConsumer, SearchConsumer,
    // joins with their screens: FavoritesPageInjector, FavoritesInjector, TrendingPageInjector, BrirabexInjector, BrirabexDetailsInjector, NewsPageCallback, NewsCallback, ProductDetailListener, SettingsCallback, WebViewInjector,
    DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent {
}
