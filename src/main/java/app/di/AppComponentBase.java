/*
 * Abstract supertype for the activity-level component, combining Hilt's ActivityComponent with the
 * ActivityMain injector and the entry points Hilt uses to reach view-model factories and fragment
 * component builders; ActivityComponentImpl extends it.
 */
package app.di;

import app.main.ActivityMainInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

public abstract class AppComponentBase implements ActivityComponent, ActivityMainInjector, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {}
