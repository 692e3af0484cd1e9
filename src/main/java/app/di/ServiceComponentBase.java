package app.di;

import app.components.ComponentMarker;
import app.lifecycle.ComponentEntries;

/**
 * Holds the service entry point. Interfaces added here must be implemented by any subclass.
 */
public abstract class ServiceComponentBase implements ComponentEntries.ServiceEntry, ComponentMarker {}
