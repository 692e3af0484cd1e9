/*
 * Abstract supertype giving the service component Hilt's builder entry point; it declares nothing
 * itself.
 */
package app.di;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ServiceComponentBase implements ServiceComponentManager.ServiceComponentBuilderEntryPoint, GeneratedComponent {}
