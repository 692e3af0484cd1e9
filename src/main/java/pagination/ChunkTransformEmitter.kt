/*
 * Sends a value into the producer channel, suspending until it is accepted.
 */
package pagination

import kotlinx.coroutines.channels.ProducerScope

internal suspend fun <T> ProducerScope<T>.emitToChannel(value: T) {
    send(value)
}
