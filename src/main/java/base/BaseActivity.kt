/*
 * Gives ActivityMain its Hilt activity component, injects it once when its context becomes
 * available, and routes view-model creation through Hilt's factory.
 */
package base

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.main.ActivityMainInjector
import com.pelsarix.pelsarix.ui.main.ActivityMain
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/** The activity base that Hilt would generate for ActivityMain: its component, injection and view-model factory. */
abstract class BaseActivity : AppCompatActivity(), GeneratedComponentManagerHolder {
    private val componentManager by lazy { ActivityComponentManager(this) }
    private var injected = false

    init {
        // The listener runs inside onCreate, so injected fields are set before the subclass's code
        // after super.onCreate; the cast makes any subclass other than ActivityMain fail here.
        addOnContextAvailableListener {
            // The flag keeps injection to one run per instance should the listener fire again.
            if (!injected) {
                injected = true
                (generatedComponent() as ActivityMainInjector).injectMainActivity(this as ActivityMain)
            }
        }
    }

    override fun componentManager(): ActivityComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
}
