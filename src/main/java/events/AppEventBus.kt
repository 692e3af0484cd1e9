/*
 * Carries navigation requests from whoever emits to whoever collects events, through one shared
 * flow. Every emitting method here ends in the same non-suspending tryEmit.
 */
package events

import androidx.navigation.NavDirections
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/** The app-wide navigation requests: view models emit, ActivityMain navigates. */
class AppEventBus {
    /**
     * There is no replay, so a request emitted while nothing collects is not kept for a later
     * collector. Behind a slow collector, up to eight requests wait in the buffer.
     */
    private val flow = MutableSharedFlow<NavDirections>(extraBufferCapacity = 8)
    val events: SharedFlow<NavDirections> = flow

    /**
     * Returns false when the buffer is full, and then directions is not delivered.
     */
    fun emit(directions: NavDirections) = flow.tryEmit(directions)

    fun navigate(directions: NavDirections) = emit(directions)

    fun execute(directions: NavDirections) = emit(directions)
    fun send(directions: NavDirections) = emit(directions)
    operator fun invoke(directions: NavDirections) = emit(directions)
}
