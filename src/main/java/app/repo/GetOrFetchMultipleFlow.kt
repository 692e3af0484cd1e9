/*
 * Streams the stored posts of a list of news items while refreshing the stale ones. A one-shot
 * flow runs syncStale and emits Left only when failures came back. A DAO observation of the items'
 * ids emits Right. Both flows are merged, so their values interleave.
 */
package app.repo

import app.product.NewsItem
import app.product.Post
import arrow.core.Either
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge

@Suppress("OPT_IN_USAGE")
internal class GetOrFetchMultipleFlow(
    private val items: List<NewsItem>,
    private val repo: PostRepo,
) {
    suspend fun collectItems(collector: FlowCollector<Either<List<Throwable>, List<Post>>>) {
        val ids = items.map { it.id }
        val updatedStream = flow<Either<List<Throwable>, List<Post>>> {
            val failures = repo.syncStale(items)
            if (failures.isNotEmpty()) emit(Either.Left(failures))
        }

        // DAO updates that arrive within 100 ms of each other reach the collector as one list, and
        // a list equal to the one before it is dropped.
        val dbStream =
            repo.postDao.observeByIds(ids)
                .debounce(100) // ms
                .distinctUntilChanged()
                .map { Either.Right(it) }

        collector.emitAll(merge(updatedStream, dbStream))
    }
}

/** The stored posts of these items, refreshed from the backend where stale; Left holds the failed fetches. */
fun PostRepo.getOrFetchMultipleFlow(items: List<NewsItem>): Flow<Either<List<Throwable>, List<Post>>> =
    flow { GetOrFetchMultipleFlow(items, this@getOrFetchMultipleFlow).collectItems(this) }
