/*
 * Fetches several products concurrently, stores those that succeed and returns the failures. run
 * starts one FetchOne per id in the caller's scope, waits for all of them, then saves the
 * successes through the repo.
 */
package app.repo

import api.client.isTransient
import api.client.ErrorMapper
import arrow.core.Either
import com.pelsarix.pelsarix.api.dtos.ProductDto
import com.pelsarix.pelsarix.data.models.ProductId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import retrofit2.Response
import timber.log.Timber
import app.ui.util.partition

class ProductFetchMultiple(private val productIds: Set<ProductId>, private val repo: ProductRepo) {
    suspend fun run(scope: CoroutineScope): List<Throwable> {

        // Every request is started before any is awaited, and repo.limiter bounds how many run at
        // once.
        val deferred = productIds.map { id ->
            scope.async(repo.limiter) {
                FetchOne(repo, id).fetch()
            }
        }

        // results are awaited one after another
        val result = deferred.map { it.await() }.map { ErrorMapper.toResult(it) }
        val (errors, ok) = result.partition()
        // Saving begins only once every fetch has ended.
        ok.forEach { repo.saveProduct(it) }
        return errors
    }


    class FetchOne(private val repo: ProductRepo, private val productId: ProductId) {
        suspend fun fetch(): Either<Throwable, Response<ProductDto>> {
            val response = Either.catch { repo.productApi.fetchProduct(productId.getId()) }

            // Transient failures are not logged but are still returned as Left.
            if (response is Either.Left && !isTransient(response.value)) {
                Timber.e(response.value)
            }
            return response
        }
    }
}
