package events

import kotlinx.coroutines.flow.MutableSharedFlow

/** A shared stream of T between the singletons that post and the screens that collect. */
class ListenerRegistry<T> {
    val flow = MutableSharedFlow<T>(extraBufferCapacity = 8)
}
