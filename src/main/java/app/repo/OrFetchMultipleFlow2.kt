/*
 * Refreshes stale products for the given pages while streaming their stored rows to one collector.
 * Refresh failures arrive as one Left and database snapshots as Rights via Mapped, and merge
 * interleaves both in whatever order they occur.
 */
package app.repo

import arrow.core.Either
import app.offering.FullProduct
import app.product.Page
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.merge
import result.Either.ErrorResult

class OrFetchMultipleFlow2(
        private val ids: List<Page>,
        private val repo: ProductRepo,
) {

    class Mapped(
            private val source: Flow<List<FullProduct>>,
    ) : Flow<Either<List<Throwable>, List<FullProduct>>> {

        override suspend fun collect(
                collector: FlowCollector<Either<List<Throwable>, List<FullProduct>>>,
        ) {

            // Each list becomes a Right, so this wrapper never emits a Left.
            source.collect { list ->
                collector.emit(Either.Right(list))
            }

        }
    }

    suspend operator fun invoke(
            collector: FlowCollector<
                    Either<List<Throwable>, List<FullProduct>>,
                    >,
    ) {
        val productIds = ids.map { it.id }

        val updateFlow = flow<Either<List<Throwable>, List<FullProduct>>> {
            val errors = repo.refreshStale(ids).filterIsInstance<ErrorResult>().map { it.error }
            // A refresh without failures emits nothing.
            if (errors.isNotEmpty()) emit(Either.Left(errors))

        }


        // A list passes only after 100 ms without a newer one, and a list equal to the previous
        // one is dropped.
        val dbFlow = repo.fullProductDao.observeByIds(productIds).debounce(100).distinctUntilChanged()


        val merged = merge(updateFlow, Mapped(dbFlow))
        collector.emitAll(merged)

    }

}
