package app.di;

import app.components.ComponentMarker;
import app.managers.ActivityComponents;
import app.managers.RetainedComponents;

/**
 * ActivityRetainedComponentImpl extends this. Every interface listed here becomes its obligation.
 */
public abstract class FragmentComponentBase implements ActivityComponents.BuilderEntry, RetainedComponents.LifecycleEntry, ComponentMarker {
}
