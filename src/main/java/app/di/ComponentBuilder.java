/*
 * Collects a SavedStateHandle through a chained setter, then builds a ViewModelComponentImpl from
 * the shared AppComponent and that handle. Each build call makes a new component.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/** Builds the ViewModelComponentImpl that HiltViewModelFactory asks for each view model. */
public final class ComponentBuilder implements ViewModelComponentBuilder {
    public final AppComponent appComponent;
    public final ActivityRetainedComponentImpl retained;
    /**
     * Null until savedStateHandle is called. build passes on whatever is stored, so the handle has
     * to be set before build.
     */
    public SavedStateHandle savedStateHandle;

    public ComponentBuilder(AppComponent appComponent, ActivityRetainedComponentImpl retained) {
        this.appComponent = appComponent;
        this.retained = retained;
    }

    @Override
    public ComponentBuilder savedStateHandle(SavedStateHandle handle) {
        this.savedStateHandle = handle;
        return this;
    }

    /**
     * The lifecycle is accepted only to satisfy the builder interface and is not stored. Returning
     * this keeps the calls chainable.
     */
    @Override
    public ComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
        return this;
    }

    @Override
    public ViewModelComponent build() {
        return new ViewModelComponentImpl(appComponent, savedStateHandle);
    }
}
