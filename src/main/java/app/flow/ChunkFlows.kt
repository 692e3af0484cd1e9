package app.flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.stateIn
import pagination.ChunkItem
import pagination.chunkTransformer

/** The read-only view of a pager's visible chunks. */
fun <T> MutableStateFlow<T>.createStateFlow(): StateFlow<T> = asStateFlow()

/**
 * Runs transform once per visible chunk (cancelled when the chunk leaves the window) and emits the
 * rows of all visible chunks in chunk order.
 */
fun <T, R> Flow<List<ChunkItem<T>>>.transformLatest(transform: suspend ProducerScope<List<R>>.(ChunkItem<T>) -> Unit): Flow<List<R>> =
    chunkTransformer(transform)

/** The latest rows, shared in scope from the start (empty until the first rows arrive). */
fun <T> Flow<List<T>>.launchProducer(scope: CoroutineScope): StateFlow<List<T>> =
    stateIn(scope, SharingStarted.Eagerly, emptyList())
