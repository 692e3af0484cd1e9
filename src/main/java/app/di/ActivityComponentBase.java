package app.di;

import app.base.FragmentBaseInjector;
import app.components.ComponentMarker;
import country.ui.CountrySelectionListener;
import app.favorites.FavoritesInjector;
import app.favorites.FavoritesPageInjector;
import app.favorites.TrendingPageInjector;
import app.brirabex.BrirabexInjector;
import app.grailarmdetails.BrirabexDetailsInjector;
import app.host.HomeHostInjector;
import app.lifecycle.ViewModelFactories;
import app.home.news.NewsCallback;
import app.home.news.NewsPageCallback;
import app.productdetail.ProductDetailListener;
import app.releases.ReleasesCallback;
import app.search.BottomSheetSearchConsumer;
import app.search.SearchConsumer;
import app.ui.settings.SettingsCallback;
import app.webview.WebViewInjector;

/**
 * FragmentComponentImpl extends this class. Each listed interface adds one per-fragment injection
 * method that it must implement, so a new fragment needs an entry here as well as an
 * implementation there.
 */
public abstract class ActivityComponentBase implements FragmentBaseInjector, CountrySelectionListener, FavoritesPageInjector, FavoritesInjector, TrendingPageInjector, BrirabexInjector, BrirabexDetailsInjector, HomeHostInjector, NewsPageCallback, NewsCallback, ReleasesCallback, BottomSheetSearchConsumer, SearchConsumer, ProductDetailListener, SettingsCallback, WebViewInjector, ViewModelFactories.FragmentEntry, ComponentMarker {
}
