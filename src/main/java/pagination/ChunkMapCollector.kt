/*
 * Adapts a collector of flat lists so it accepts per-chunk result maps, emitting every chunk's
 * items concatenated in ascending index order; for example, chunk 0's items come before chunk 2's.
 */
package pagination

import kotlinx.coroutines.flow.FlowCollector

internal suspend inline fun <T> FlowCollector<List<T>>.chunkMapCollector(): FlowCollector<Map<Int, ChunkItem<T>>> =
    object : FlowCollector<Map<Int, ChunkItem<T>>> {
        override suspend fun emit(value: Map<Int, ChunkItem<T>>) {
            val orderedListOfChunkResults: List<T> = value
                .values
                .sortedBy { it.index }
                .flatMap { it.items }

            this@chunkMapCollector.emit(orderedListOfChunkResults)
        }
    }
