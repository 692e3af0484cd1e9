package app.ui.util

import kotlinx.coroutines.flow.MutableSharedFlow

/** The errors a view model hands to its screen. */
class EventEmitter {
    val flow = MutableSharedFlow<Throwable>(extraBufferCapacity = 8)

    suspend fun emit(error: Throwable) = flow.emit(error)

    suspend fun report(error: Throwable) = emit(error)
    operator fun invoke(error: Throwable) {
        flow.tryEmit(error)
    }
}
