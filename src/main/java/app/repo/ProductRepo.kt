package app.repo

import androidx.room.withTransaction
import api.client.ApiService
import api.client.SyncApi
import api.client.apiCall
import api.client.toErrorResult
import app.data.dao.AlarmDao
import app.data.dao.ProductDao
import app.data.dao.ProductImageIdKeyedAdapter
import app.data.dao.ProductKeyedDao
import app.offering.FullProduct
import app.offering.OfferingPrice
import app.product.Page
import app.product.ProductFilters
import com.pelsarix.pelsarix.api.dtos.ProductDto
import com.pelsarix.pelsarix.api.dtos.ProductFiltersDto
import com.pelsarix.pelsarix.api.dtos.toAvailableFilters
import com.pelsarix.pelsarix.data.db.AppDatabase
import com.pelsarix.pelsarix.data.models.ProductId
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import logging.ErrorLogger
import result.Either
import result.Either.ErrorResult
import result.Either.OkResult

class ProductRepo(
    val database: AppDatabase,
    val productDao: AlarmDao,
    val productImageDao: ProductImageIdKeyedAdapter,
    val productExtraDao: ProductDao,
    val fullProductDao: ProductKeyedDao,
    val offeringRepo: OfferingRepo,
    val productApi: ApiService,
    val productFiltersApi: SyncApi
) {
    /**
     * Holds empty lists until the first successful filter fetch.
     */
    val availableFilters = MutableStateFlow(
        ProductFilters(emptyList(), emptyList(), emptyList(), emptyList(), emptyList())
    )

    private val fetchLocks = ConcurrentHashMap<ProductId, Mutex>()

    // at most four product fetches run at the same time
    val limiter = Dispatchers.IO.limitedParallelism(4)

    suspend fun fetchAvailableFilters(): Either<ProductFiltersDto> {
        return apiCall {
            productFiltersApi.getFilters()
        }.toErrorResult().also {
            if (it is OkResult) availableFilters.value = it.value.toAvailableFilters()
        }
    }

    suspend fun fetchProduct(productId: ProductId): Either<FullProduct> {
        val fetched: Either<ProductDto?> = when (val result = apiCall { productApi.fetchProduct(productId.getId()) }) {
            is OkResult -> {
                val raw = result.value.raw()
                val networkResponse = raw.networkResponse
                // A response served only from the cache, with no network response, carries nothing
                // new to store.
                if (raw.isSuccessful && raw.cacheResponse != null && networkResponse == null) {
                    // answered from the cache, nothing new to store
                    OkResult(null)
                } else if (networkResponse != null && networkResponse.code == 304) {
                    // not modified on the server
                    OkResult(null)
                } else {
                    when (val mapped = result.toErrorResult()) {
                        is OkResult -> OkResult(mapped.value)
                        is ErrorResult -> mapped
                    }
                }
            }
            is ErrorResult -> result
        }

        if (fetched is OkResult) ErrorLogger.debug("result from fetch is ${fetched.value}")

        // A null value here means nothing was fetched to store, so saving is skipped but the
        // stored product is still read back.
        val saved = when (fetched) {
            is OkResult -> OkResult(fetched.value?.let { saveProduct(it) })
            is ErrorResult -> fetched
        }

        return when (saved) {
            is ErrorResult -> saved
            is OkResult -> try {
                // If the product was never stored, for example after a 304 on first fetch, `!!`
                // throws and the caller gets an ErrorResult.
                OkResult((fullProductDao.findById(productId) as FullProduct?)!!)
            } catch (e: Throwable) {
                ErrorResult(e)
            }
        }
    }

    /** The price of the product's cheapest offering (both prices set), or null without one. */
    suspend fun findSortKey(productId: ProductId): OfferingPrice? {
        return productDao.loadById(productId)?.let { OfferingPrice(it.currentPrice!!, it.basePrice!!) }
    }

    suspend fun refreshStale(pages: List<Page>): List<Either<FullProduct>> {
        val ids = pages.map { it.id }

        val existingProducts = productDao.loadByIds(ids)

        // Duplicate product ids in pages collapse to the last page for that id, so each id is
        // fetched at most once.
        val productMap = pages.associateBy { it.id }
        val existingMap = existingProducts.associateBy { it.productId }

        // stale: not stored yet, or stored with a different update time
        val stale = productMap.filter { (id, page) ->
            val existing = existingMap[id]
            existing == null || existing.updatedAt != page.updatedAt
        }

        return coroutineScope {
            // All stale fetches start before any is awaited, and results come back in the order of
            // the stale keys.
            // One fetch per product at a time (the screens' lists overlap), each run to its end even when
            // the caller is cancelled: a fetch's answer may be a 304 that only the product stored by the
            // one before fills (the HTTP cache keeps what a fetch got, the database what it stored).
            stale.keys.map { id ->
                async(limiter) { fetchLocks.computeIfAbsent(id) { Mutex() }.withLock { withContext(NonCancellable) { fetchProduct(id) } } }
            }.map { it.await() }
        }
    }

    suspend fun saveProduct(product: ProductDto) {
        // The insert runs in a Room transaction, so it commits or rolls back as a whole.
        database.withTransaction {
            upsertProduct(product)
        }
    }
}
