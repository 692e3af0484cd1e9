/*
 * Collects a flow against the lifecycle of the first LifecycleOwner found by unwrapping the
 * activity's context chain, calling block for each value. Collection runs only while that
 * lifecycle is at least state, and restarts each time it re-enters it.
 */
package app.ui.util

import android.content.Context
import android.content.ContextWrapper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.pelsarix.pelsarix.ui.main.ActivityMain
import kotlinx.coroutines.flow.Flow

class ActivityFlowCollector(
    private val main: ActivityMain,
    private val state: Lifecycle.State,
    private val flow: Flow<Any?>,
    private val block: suspend (Any?) -> Unit
) {
    suspend fun run() {
        // Walks the wrapped contexts until one of them is a LifecycleOwner
        val lifecycleOwner = generateSequence(main as Context?) { (it as ContextWrapper).baseContext }
            .filterIsInstance<LifecycleOwner>()
            .firstOrNull()
        // If no owner is found, run returns without collecting anything.
        lifecycleOwner?.repeatOnLifecycle(state) {
            flow.collect { block(it) }
        }
    }
}
