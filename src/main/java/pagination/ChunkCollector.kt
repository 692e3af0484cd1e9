package pagination

import arrow.core.Either
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns what a repository emits for one chunk (its stored values, or the errors of fetching them) into
 * the chunk's rows, in the chunk's order: mapper gives the row of a stored value, emptyProvider the
 * placeholder row of an item not stored yet; key tells which row stands for which item.
 */
class ChunkCollector<V, T, R>(
    private val downstream: FlowCollector<Either<List<Throwable>, List<R>>>,
    private val chunk: ChunkItem<V>,
    private val mapper: (T) -> R,
    private val emptyProvider: (V) -> R,
    private val key: (R) -> Any?,
) : FlowCollector<Either<List<Throwable>, List<T>>> {
    override suspend fun emit(value: Either<List<Throwable>, List<T>>) {
        downstream.emit(value.map { stored ->
            val rows = stored.map(mapper).associateBy(key)
            chunk.items.map { item -> emptyProvider(item).let { placeholder -> rows[key(placeholder)] ?: placeholder } }
        })
    }
}

