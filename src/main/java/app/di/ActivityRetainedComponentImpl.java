package app.di;

import app.builders.ActivityComponentBuilder;
import app.lifecycle.RetainedLifecycleImpl;
import app.providers.Provider;
import app.providers.ProviderUtils;
import app.retained.RetainedLifecycle;

public final class ActivityRetainedComponentImpl extends FragmentComponentBase {
    public final AppComponent appModule;
    public final ActivityRetainedComponentImpl self = this;
    public final Provider<RetainedLifecycle> viewModelProvider = ProviderUtils.cached(new ViewModelSupplier<>());

    /**
     * Returns a new RetainedLifecycleImpl on every get(). Any sharing across calls to
     * getViewModelRegistry comes from the ProviderUtils.cached wrapper.
     */
    public static final class ViewModelSupplier<T> implements Provider<T> {
        @Override
        public final T get() {
            return (T) new RetainedLifecycleImpl();
        }
    }

    public ActivityRetainedComponentImpl(AppComponent appComponent) {
        this.appModule = appComponent;
    }

    @Override
    public final RetainedLifecycle getViewModelRegistry() {
        return this.viewModelProvider.get();
    }

    @Override
    public final ActivityComponentBuilder activityRetainedBuilder() {
        // Passes self, so every activity builder is tied to this one retained component.
        return new ActivityComponentBuilder(this.appModule, this.self);
    }
}
