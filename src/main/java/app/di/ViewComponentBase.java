/*
 * Abstract supertype for the app-wide singleton component, combining Hilt's SingletonComponent
 * with the ApplicationMain injector, the startup entry points, the fragment context fix entry
 * point and the retained-component builder entry point.
 */
package app.di;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ViewComponentBase implements SingletonComponent, MainActivityInjector,
    app.startup.SingletonEntryPoint, app.startup.ApplicationEntryPoint,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, GeneratedComponent {}
