/*
 * Abstract supertype that joins the Hilt FragmentComponent contract with the fragment injector and
 * callback interfaces and the view-model factory entry point; FragmentComponentImpl extends it and
 * supplies each injection method.
 */
package app.di;

import app.base.FragmentBaseInjector;
import country.ui.CountrySelectionListener;
import app.ui.settings.SettingsCallback;
import app.favorites.FavoritesInjector;
import app.favorites.FavoritesPageInjector;
import app.favorites.TrendingPageInjector;
import app.home.news.NewsCallback;
import app.home.news.NewsPageCallback;
import app.productdetail.ProductDetailListener;
import app.search.BottomSheetSearchConsumer;
import app.search.SearchConsumer;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Declares no members itself, so any interface added to this list must be implemented by the
 * concrete FragmentComponentImpl.
 */
public abstract class ActivityComponentBase implements FragmentComponent, baseinjection.FragmentBaseInjector, countryinjection.FragmentCountrySelectionInjector, FavoritesPageInjector, FavoritesInjector, TrendingPageInjector, homehost.HomeHostCallback, app.releases.ReleasesCallback, NewsPageCallback, NewsCallback, SettingsCallback, ProductDetailListener, BottomSheetSearchConsumer, SearchConsumer,
    webview.WebViewCallback, brirabex.ItemBase, grailarmdetails.BrirabexDetailsCallback,
    DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent {
}
