package app.ui.util

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.offering.FullProduct
import com.pelsarix.pelsarix.R
import com.pelsarix.pelsarix.services.AlarmScheduler
import events.AppEventBus
import events.observe
import kotlin.properties.ReadOnlyProperty

/** Hands each error of emitter, as a message, to show while the view is started. */
fun Fragment.collectEvents(emitter: EventEmitter, show: (String) -> Any?) =
    observe(viewLifecycleOwner, emitter) { show(it.localizedMessage ?: getString(R.string.error_load_failed)) }

/** Fragment.viewBinding, with the fragment as argument. */
fun <T : ViewBinding> viewBinding(fragment: Fragment, bind: (View) -> T): ReadOnlyProperty<Fragment, T> = fragment.viewBinding(bind)

/** Fragment.toggleAlarm, with the fragment as argument. */
suspend fun toggleAlarm(fragment: Fragment, product: FullProduct, service: AlarmScheduler, navigate: AppEventBus) =
    fragment.toggleAlarm(product, service, navigate)
