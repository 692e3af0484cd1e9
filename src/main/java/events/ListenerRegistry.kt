package events

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * A shared stream of T between the singletons that post and the screens that collect: flow for every
 * collector; channel for one collector, which gets each value posted once (kept until it comes).
 */
class ListenerRegistry<T> {
    val flow = MutableSharedFlow<T>(extraBufferCapacity = 8)

    val channel = Channel<T>(Channel.BUFFERED)

    fun post(value: T) {
        flow.tryEmit(value)
        channel.trySend(value)
    }
}
