/*
 * Hilt activity component builder that builds an ActivityComponentImpl from the app and retained
 * components it holds. The activity handed to it is ignored.
 */
package app.builders;

import android.app.Activity;

import app.di.ActivityComponentImpl;
import app.di.ActivityRetainedComponentImpl;
import app.di.AppComponent;

import dagger.hilt.android.components.ActivityComponent;

/** Builds an ActivityComponentImpl under one retained component. */
public final class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
    public final AppComponent appComponent;
    public final ActivityRetainedComponentImpl retained;

    public ActivityComponentBuilder(AppComponent appComponent, ActivityRetainedComponentImpl retained) {
        this.appComponent = appComponent;
        this.retained = retained;
    }

    @Override
    public ActivityComponentBuilder activity(Activity activity) {
        // The activity is not stored; returning this lets the call chain on to build.
        return this;
    }

    @Override
    public ActivityComponent build() {
        // Each call creates a new component over the same two parents.
        return new ActivityComponentImpl(appComponent, retained);
    }
}
