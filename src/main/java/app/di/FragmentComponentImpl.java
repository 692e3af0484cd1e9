/*
 * Fragment-level Hilt component that performs member injection: each method receives one fragment
 * and assigns its fields from providers on the app component. Most fragments get only
 * analyticsService from preferencesLogger; the trending, favorites page, search, product detail
 * and releases fragments also receive eventBus and alarmService, and the home host receives
 * listenerRegistry and eventBus instead. The activity component is used only to delegate the
 * view-model factory, so fragments and their activity share one set of view-model keys.
 */
package app.di;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import com.pelsarix.pelsarix.ui.FragmentBase;
import com.pelsarix.pelsarix.ui.countryselection.FragmentCountrySelection;
import com.pelsarix.pelsarix.ui.home.favorites.FragmentFavorites;
import com.pelsarix.pelsarix.ui.home.favorites.FragmentFavoritesPage;
import com.pelsarix.pelsarix.ui.home.favorites.FragmentTrendingPage;
import com.pelsarix.pelsarix.ui.home.brirabex.FragmentBrirabex;
import com.pelsarix.pelsarix.ui.home.brirabex.details.FragmentBrirabexDetails;
import com.pelsarix.pelsarix.ui.home.host.FragmentHomeHost;
import com.pelsarix.pelsarix.ui.home.news.FragmentNews;
import com.pelsarix.pelsarix.ui.home.news.FragmentNewsPage;
import com.pelsarix.pelsarix.ui.home.releases.FragmentReleases;
import com.pelsarix.pelsarix.ui.home.search.FragmentBottomSheetSearch;
import com.pelsarix.pelsarix.ui.home.search.FragmentSearch;
import com.pelsarix.pelsarix.ui.product.FragmentProductDetail;
import com.pelsarix.pelsarix.ui.settings.FragmentSettings;
import com.pelsarix.pelsarix.ui.webview.FragmentWebView;

public final class FragmentComponentImpl extends ActivityComponentBase {
    public final ActivityComponentImpl activityComponent;
    public final AppComponent appModule;

    public FragmentComponentImpl(AppComponent appComponent, ActivityComponentImpl activityComponentImpl) {
        this.appModule = appComponent;
        this.activityComponent = activityComponentImpl;
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // The activity component builds a new factory on each call, so two fragments get separate
        // factory objects over the same keys and components.
        return this.activityComponent.getHiltInternalFactoryFactory();
    }

    @Override
    public final void injectBase(FragmentBase fragmentBase) {
        // Each injection method calls get() at injection time; whether repeated calls return one
        // shared object is decided where AppComponent builds these providers.
        fragmentBase.analyticsService = this.appModule.preferencesLogger.get();
    }

    @Override
    public final void onNewsReady(FragmentNews fragmentNews) {
        fragmentNews.analyticsService = this.appModule.preferencesLogger.get();
    }

    @Override
    public final void injectFavorites(FragmentFavorites fragmentFavorites) {
        fragmentFavorites.analyticsService = this.appModule.preferencesLogger.get();
    }

    @Override
    public final void onNewsPageReady(FragmentNewsPage fragmentNewsPage) {
        fragmentNewsPage.analyticsService = this.appModule.preferencesLogger.get();
    }

    @Override
    public final void injectTrendingPage(FragmentTrendingPage fragmentTrendingPage) {
        AppComponent appComponent = this.appModule;
        // The eventBus provider also fills navigator, prefs, bindingHolder and the activity's
        // navEmitter, so these fields can all hold one object when that provider is scoped.
        fragmentTrendingPage.mainNavGraph = appComponent.eventBus.get();
        fragmentTrendingPage.alarmService = appComponent.alarmService.get();
        fragmentTrendingPage.analyticsService = appComponent.preferencesLogger.get();
    }

    @Override
    public final void injectBrirabexDetails(FragmentBrirabexDetails fragmentBrirabexDetails) {
        AppComponent appComponent = this.appModule;
        fragmentBrirabexDetails.analyticsService = appComponent.preferencesLogger.get();
        // The details fragment receives eventBus under bindingHolder and gets no alarmService.
        fragmentBrirabexDetails.bindingHolder = appComponent.eventBus.get();
    }

    @Override
    public final void injectBrirabex(FragmentBrirabex fragmentBrirabex) {
        fragmentBrirabex.analyticsService = this.appModule.preferencesLogger.get();
    }

    @Override
    public final void injectWebView(FragmentWebView fragmentWebView) {
        fragmentWebView.analyticsService = this.appModule.preferencesLogger.get();
    }

    @Override
    public final void applyToSearch(FragmentSearch fragmentSearch) {
        AppComponent appComponent = this.appModule;
        fragmentSearch.mainNavGraph = appComponent.eventBus.get();
        fragmentSearch.analyticsService = appComponent.preferencesLogger.get();
        fragmentSearch.alarmService = appComponent.alarmService.get();
    }

    @Override
    public final void applyToBottomSheetSearch(FragmentBottomSheetSearch fragmentBottomSheetSearch) {
        fragmentBottomSheetSearch.analyticsService = this.appModule.preferencesLogger.get();
    }

    /**
     * onDetailChanged only assigns the three injected fields and reads nothing from the fragment.
     */
    @Override
    public final void onDetailChanged(FragmentProductDetail fragmentProductDetail) {
        AppComponent appComponent = this.appModule;
        fragmentProductDetail.analyticsService = appComponent.preferencesLogger.get();
        fragmentProductDetail.mainNavGraph = appComponent.eventBus.get();
        fragmentProductDetail.alarmService = appComponent.alarmService.get();
    }

    /**
     * onClearRequested assigns two fields and clears nothing; the eventBus value goes into the
     * fragment's prefs field.
     */
    @Override
    public final void onClearRequested(FragmentSettings fragmentSettings) {
        AppComponent appComponent = this.appModule;
        fragmentSettings.analyticsService = appComponent.preferencesLogger.get();
        fragmentSettings.prefs = appComponent.eventBus.get();
    }

    /**
     * Like the news, brirabex, web view and bottom-sheet search fragments, the country selection
     * fragment needs only analyticsService.
     */
    @Override
    public final void onCountrySelected(FragmentCountrySelection fragmentCountrySelection) {
        fragmentCountrySelection.analyticsService = this.appModule.preferencesLogger.get();
    }

    @Override
    public final void injectFavoritesPage(FragmentFavoritesPage fragmentFavoritesPage) {
        AppComponent appComponent = this.appModule;
        fragmentFavoritesPage.mainNavGraph = appComponent.eventBus.get();
        fragmentFavoritesPage.alarmService = appComponent.alarmService.get();
        fragmentFavoritesPage.analyticsService = appComponent.preferencesLogger.get();
    }

    @Override
    public final void onReleases(FragmentReleases fragmentReleases) {
        AppComponent appComponent = this.appModule;
        fragmentReleases.analyticsService = appComponent.preferencesLogger.get();
        fragmentReleases.mainNavGraph = appComponent.eventBus.get();
        fragmentReleases.alarmService = appComponent.alarmService.get();
    }

    /**
     * The home host is the one fragment here that takes no analyticsService; it gets
     * listenerRegistry as eventEmitter and eventBus as navigator.
     */
    @Override
    public final void onHomeHostReady(FragmentHomeHost fragmentHomeHost) {
        AppComponent appComponent = this.appModule;
        fragmentHomeHost.eventEmitter = appComponent.listenerRegistry.get();
        fragmentHomeHost.navigator = appComponent.eventBus.get();
    }
}
