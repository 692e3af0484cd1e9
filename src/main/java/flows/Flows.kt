package flows

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import pagination.ChunkItem
import pagination.chunkTransformer

/**
 * Runs transform once per chunk of the pager's visible chunks (each in its own job, sending lists
 * into its channel) and emits all chunks' latest lists, in chunk order, as one list.
 */
fun <T, R> Flow<List<ChunkItem<T>>>.transformInChannel(
    transform: suspend ProducerScope<List<R>>.(ChunkItem<T>) -> Unit,
): Flow<List<R>> = chunkTransformer(transform)

/** The list a screen shows: kept in scope from now on, empty until the first list arrives. */
fun <T> Flow<List<T>>.asPagingData(scope: CoroutineScope): StateFlow<List<T>> =
    stateIn(scope, SharingStarted.Eagerly, emptyList())
