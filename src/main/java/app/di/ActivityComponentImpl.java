package app.di;

import app.analytics.SizeChecks;
import app.collect.ReadOnlyMap;
import app.lifecycle.ViewModelFactories;
import app.params.QueryParams;
import app.providers.LazyKeyMap;

import com.pelsarix.pelsarix.ui.main.ActivityMain;

/**
 * Activity-scoped component. self lets viewModelFactory hand out this same instance as the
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
    public final LazyKeyMap viewModelKeys() {
        // The expected size of 13 must match the number of put calls below. Update both whenever a
        // key is added or removed.
        SizeChecks.checkNonNegative(13, "expectedSize");
        ReadOnlyMap.Builder builder = new ReadOnlyMap.Builder<>(13);
        Boolean bool = Boolean.TRUE;
        builder.put("w5.d", bool);
        builder.put("x5.f", bool);
        builder.put("z5.e", bool);
        builder.put("y5.g", bool);
        builder.put("A5.h", bool);
        builder.put("F5.e", bool);
        builder.put("B5.j", bool);
        builder.put("H5.f", bool);
        builder.put("C5.I", bool);
        builder.put("com.pelsarix.pelsarix.ui.home.search.g", bool);
        builder.put("I5.m", bool);
        builder.put("x5.h", bool);
        builder.put("com.pelsarix.pelsarix.ui.webview.a", bool);
        return new LazyKeyMap<>(builder.build());
    }

    @Override
    public final void injectMainActivity(ActivityMain activityMain) {
        // The event bus is read from the app component when injection happens, not when this
        // component is created.
        activityMain.eventBus = this.appModule.eventBus.get();
    }

    @Override
    public final ComponentBuilder fragmentComponentBuilder() {
        // A new builder is returned on every call, sharing this component's app and retained
        // components.
        return new ComponentBuilder(this.appModule, this.activityModule);
    }

    @Override
    public final QueryParams viewModelFactory() {
        QueryParams params = new QueryParams();
        params.appComponent = this.appModule;
        params.activityComponent = this.self;
        return params;
    }

    @Override
    public final ViewModelFactories.InternalFactory viewModelComponentBuilder() {
        // A new key map and a new ComponentBuilder are built on every call. Nothing is cached
        // here.
        LazyKeyMap keys = viewModelKeys();
        ActivityRetainedComponentImpl activityRetainedComponentImpl = this.activityModule;
        AppComponent appComponent = this.appModule;
        ComponentBuilder builder = new ComponentBuilder(appComponent, activityRetainedComponentImpl);
        return new ViewModelFactories.InternalFactory(keys, builder);
    }
}
