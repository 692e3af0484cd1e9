package app.di;

import app.base.FragmentBaseInjector;
import country.ui.CountrySelectionListener;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * FragmentComponentImpl extends this class. Each listed interface adds one per-fragment injection
 * method that it must implement, so a new fragment needs an entry here as well as an
 * implementation there.
 */
public abstract class ActivityComponentBase implements FragmentComponent, baseinjection.FragmentBaseInjector, countryinjection.FragmentCountrySelectionInjector, homehost.HomeHostCallback, app.releases.ReleasesCallback,
    brirabex.ItemBase, grailarmdetails.BrirabexDetailsCallback,
    // joins with their screens: FavoritesPageInjector, FavoritesInjector, TrendingPageInjector, NewsPageCallback, NewsCallback, BottomSheetSearchConsumer, SearchConsumer, ProductDetailListener, SettingsCallback, WebViewInjector,
    DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent {
}
