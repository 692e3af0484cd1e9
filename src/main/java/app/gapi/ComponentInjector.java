/*
 * Builds a new ActivityRetainedComponentImpl from the AppComponent given at construction each time
 * build is called.
 */
package app.gapi;

import app.di.ActivityRetainedComponentImpl;
import app.di.AppComponent;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/** Builds the ActivityRetainedComponent of the AppComponent it is given. */
public final class ComponentInjector implements ActivityRetainedComponentBuilder {
    public final AppComponent appComponent;

    public ComponentInjector(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public ComponentInjector savedStateHandleHolder(SavedStateHandleHolder holder) {
        return this;
    }

    @Override
    public ActivityRetainedComponent build() {
        return new ActivityRetainedComponentImpl(appComponent);
    }
}
