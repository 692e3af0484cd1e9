package events

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.ui.util.EventEmitter
import kotlinx.coroutines.launch

/** Calls block with each error of emitter while owner is started. */
fun observe(owner: LifecycleOwner, emitter: EventEmitter, block: (Throwable) -> Unit) {
    owner.lifecycleScope.launch { owner.repeatOnLifecycle(Lifecycle.State.STARTED) { emitter.flow.collect { block(it) } } }
}
