/*
 * Activity-retained Hilt component that holds the app component, creates one retained lifecycle
 * object on first request and hands out activity component builders that share both.
 */
package app.di;

import app.builders.ActivityComponentBuilder;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class ActivityRetainedComponentImpl extends FragmentComponentBase {
    public final AppComponent appModule;
    public final ActivityRetainedComponentImpl self = this;
    /**
     * DoubleCheck.provider caches the first get(), so every call to getActivityRetainedLifecycle
     * on this instance returns the same RetainedLifecycleImpl.
     */
    public final Provider<ActivityRetainedLifecycle> viewModelProvider = DoubleCheck.provider(new ViewModelSupplier<>());

    /**
     * Returns a new RetainedLifecycleImpl on every get(). Any sharing across calls to
     * getActivityRetainedLifecycle comes from the DoubleCheck wrapper.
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
    public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return this.viewModelProvider.get();
    }

    @Override
    public final ActivityComponentBuilder activityComponentBuilder() {
        // Passing self ties each new activity component to this retained component.
        return new ActivityComponentBuilder(this.appModule, this.self);
    }
}
