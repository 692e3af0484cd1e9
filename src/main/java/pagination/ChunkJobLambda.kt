/*
 * Wraps one chunk's transform in a channelFlow, so the transform sends its result lists through
 * the producer scope.
 */
package pagination

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow

internal suspend fun <T, R> ChunkItem<T>.launchChunkJob(
    transform: suspend ProducerScope<List<R>>.(ChunkItem<T>) -> Unit,
): Flow<List<R>> = channelFlow {
    transform.invoke(this, this@launchChunkJob)
}
