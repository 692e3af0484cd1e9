/*
 * Activity-level Hilt component that injects ActivityMain, lists which view models use Hilt's
 * factory, and creates the ComponentBuilder and QueryParams objects from which view-model and
 * fragment components are built. It passes the app component and the activity-retained component
 * it holds to every builder it makes, so child components reach the same app-wide providers.
 */
package app.di;

import app.params.QueryParams;

import com.pelsarix.pelsarix.ui.main.ActivityMain;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.LazyClassKeyMap;

import java.util.HashMap;
import java.util.Map;

/**
 * Activity-scoped component. self lets fragmentComponentBuilder hand out this same instance as the
 * activity component.
 */
public final class ActivityComponentImpl extends AppComponentBase {
    public final AppComponent appModule;
    public final ActivityComponentImpl self = this;
    public final ActivityRetainedComponentImpl activityModule;

    public ActivityComponentImpl(AppComponent appComponent, ActivityRetainedComponentImpl activityRetainedComponentImpl) {
        this.appModule = appComponent;
        this.activityModule = activityRetainedComponentImpl;
    }

    @Override
    public final Map<Class<?>, Boolean> getViewModelKeys() {
        // The keys must match ViewModelComponentImpl.getHiltViewModelMap; the other view models
        // join with their screens.
        Map<String, Boolean> builder = new HashMap<>();
        Boolean bool = Boolean.TRUE;
        builder.put("com.pelsarix.pelsarix.ui.main.VmMain", bool);
        builder.put("country.ui.CountrySelectionViewModel", bool);
        builder.put("app.home.host.HomeHostViewModel", bool);
        builder.put("app.releases.ReleasesViewModel", bool);
        builder.put("com.pelsarix.pelsarix.ui.webview.VmWebView", bool);
        builder.put("app.ui.settings.SettingsViewModel", bool);
        builder.put("app.favorites.FavoritesViewModel", bool);
        builder.put("app.favorites.TrendingViewModel", bool);
        builder.put("app.home.news.NewsPageViewModel", bool);
        builder.put("app.brirabex.BrirabexViewModel", bool);
        builder.put("grailarmdetails.DetailsViewModel", bool);
        builder.put("productdetail.ProductDetailViewModel", bool);
        builder.put("com.pelsarix.pelsarix.ui.home.search.BottomSheetSearchViewModel", bool);
        // LazyClassKeyMap keys entries by class name strings, so classes are resolved on lookup
        // instead of being loaded when the map is built.
        return LazyClassKeyMap.of(builder);
    }

    @Override
    public final void injectMainActivity(ActivityMain activityMain) {
        // The activity's navEmitter field stays unset until this runs; it comes from the app
        // component's eventBus provider.
        activityMain.navEmitter = this.appModule.eventBus.get();
    }

    @Override
    public final ComponentBuilder getViewModelComponentBuilder() {
        // Each call builds a new ComponentBuilder; nothing here caches it.
        return new ComponentBuilder(this.appModule, this.activityModule);
    }

    @Override
    public final QueryParams fragmentComponentBuilder() {
        QueryParams params = new QueryParams();
        params.appComponent = this.appModule;
        // self is this same object, so fragment components built from these params point back to
        // this activity component.
        params.activityComponent = this.self;
        return params;
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Uses the same keys and a fresh ComponentBuilder over the same two components as
        // getViewModelComponentBuilder, so view models created through this factory see identical
        // dependencies.
        Map<Class<?>, Boolean> keys = getViewModelKeys();
        ActivityRetainedComponentImpl activityRetainedComponentImpl = this.activityModule;
        AppComponent appComponent = this.appModule;
        ComponentBuilder builder = new ComponentBuilder(appComponent, activityRetainedComponentImpl);
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(keys, builder);
    }
}
