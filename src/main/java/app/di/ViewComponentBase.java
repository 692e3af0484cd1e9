package app.di;

import app.components.ComponentMarker;
import app.flags.ComponentContextCheck;
import app.managers.RetainedComponents;
import app.startup.ApplicationEntryPoint;
import app.startup.SingletonEntryPoint;

/**
 * Collects the application and singleton entry points. Adding an interface here obliges every
 * subclass to implement it.
 */
public abstract class ViewComponentBase implements MainActivityInjector, SingletonEntryPoint, ApplicationEntryPoint, ComponentContextCheck.EntryPoint, RetainedComponents.BuilderEntry, ComponentMarker {}
