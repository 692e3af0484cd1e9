package app.repo

import app.product.NewsItem
import app.ui.util.Either
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge

/**
 * Covers the opt-in that debounce requires.
 */
@Suppress("OPT_IN_USAGE")
internal class GetOrFetchMultipleFlow(
    private val items: List<NewsItem>,
    private val repo: PostRepo,
) {
    context(collector: FlowCollector<Either<List<Throwable>, List<Post>>>)
    suspend fun collectItems() {
        val ids = items.map { it.id }
        val updatedStream = kotlinx.coroutines.flow.flow<Either<List<Throwable>, List<Post>>> {
            // This stream emits only on failure; fresh posts reach the collector through dbStream.
            val failures = repo.syncStale(items)
            if (failures.isNotEmpty()) emit(Either.Left(failures))
        }

        val dbStream =
            repo.postDao.observeByIds(ids)
                .debounce(100) // ms
                .distinctUntilChanged()
                .map { Either.Right(it) }

        collector.emitAll(merge(updatedStream, dbStream))
    }
}
