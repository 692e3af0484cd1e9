package app.di;

import app.components.ComponentMarker;
import app.lifecycle.ViewModelFactories;
import app.lifecycle.ViewModelKeysEntry;
import app.main.ActivityMainInjector;
import app.managers.FragmentComponents;

/**
 * Groups application-level entry points. ActivityComponentImpl extends this class and must
 * implement every member.
 */
public abstract class AppComponentBase implements ActivityMainInjector, ViewModelFactories.ActivityEntry, ViewModelKeysEntry, FragmentComponents.BuilderEntry, ComponentMarker {}
