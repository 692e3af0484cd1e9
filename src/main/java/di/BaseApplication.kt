/*
 * Owns the app-wide component and injects ApplicationMain's fields in onCreate, before
 * Application.onCreate runs.
 */
package di

import android.app.Application
import app.di.AppComponent
import app.di.MainActivityInjector
import com.pelsarix.pelsarix.ApplicationMain
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManagerHolder

/** The application base that Hilt would generate: holds the AppComponent and injects ApplicationMain once. */
abstract class BaseApplication : Application(), GeneratedComponentManagerHolder {
    private var injected = false
    /**
     * The lambda builds the component around this application when the manager first needs it.
     */
    private val componentManager = ApplicationComponentManager { AppComponent(ApplicationContextModule(this)) }

    override fun componentManager(): ApplicationComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate() {
        // The flag makes injection run at most once per instance even if onCreate is entered
        // again.
        if (!injected) {
            injected = true
            (generatedComponent() as MainActivityInjector).inject(this as ApplicationMain)
        }
        super.onCreate()
    }
}
