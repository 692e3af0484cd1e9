package flows

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

/** The latest list of a paged flow, kept while scope lives; empty until the first. */
fun <T> Flow<List<T>>.asPagingData(scope: CoroutineScope): StateFlow<List<T>> =
    stateIn(scope, SharingStarted.Eagerly, emptyList())
