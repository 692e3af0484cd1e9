/*
 * Turns a flow of chunk lists into one flow of results by running a transform for each chunk
 * concurrently. Incoming lists start and cancel per-chunk jobs, which write each chunk's latest
 * output into a shared state flow. That state is debounced, sent into the channel, and then
 * flattened in chunk index order.
 */
package pagination

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

@OptIn(ExperimentalCoroutinesApi::class)
internal fun <T, R> Flow<List<ChunkItem<T>>>.chunkTransformer(
    transform: suspend ProducerScope<List<R>>.(ChunkItem<T>) -> Unit
): Flow<List<R>> {
    val chunkMapFlow = channelFlow<Map<Int, ChunkItem<R>>> {
        Timber.d("Starting chunkTransform flow")

        // Running job of each chunk, keyed by chunk id
        val chunkFlows = mutableMapOf<Int, Job>()

        val resultFlow = MutableStateFlow<Map<Int, ChunkItem<R>>>(emptyMap())

        // mapLatest restarts the delay on each new state, so only a map left unchanged for 100 ms
        // is sent.
        resultFlow
            .mapLatest { it.debounce() }
            .onEach { emitToChannel(it) }
            .launchIn(scope = this@channelFlow)

        this@chunkTransformer.collect(
            getChunkListCollector(
                chunkFlows = chunkFlows,
                resultFlow = resultFlow,
                transform = transform
            )
        )
    }

    // Flatten the chunk results into one list ordered by chunk index
    return flow { chunkMapFlow.collect(chunkMapCollector()) }
}
