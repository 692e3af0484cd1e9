/*
 * Builds a FragmentComponentImpl from the app and activity components stored in its public fields.
 * The fragment passed to fragment is not kept.
 */
package app.params;

import androidx.fragment.app.Fragment;

import app.di.ActivityComponentImpl;
import app.di.AppComponent;
import app.di.FragmentComponentImpl;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

/** Builds a FragmentComponentImpl under one activity component. */
public final class QueryParams implements FragmentComponentBuilder {
    /**
     * Both fields start out null, and build passes them on unchecked. The caller must assign them
     * before calling build.
     */
    public AppComponent appComponent;
    public ActivityComponentImpl activityComponent;

    @Override
    public QueryParams fragment(Fragment fragment) {
        return this;
    }

    @Override
    public FragmentComponent build() {
        return new FragmentComponentImpl(appComponent, activityComponent);
    }
}
