/*
 * Builds the trending product feed. A pager pulls API pages through the page loader, whose
 * failures go to the event channel and, unless transient, to the log; loaded items are paired with
 * repository sort keys and exposed as paging data.
 */
package app.favorites

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.client.ApiService
import api.client.isTransient
import arrow.core.Either
import arrow.core.flatMap
import com.pelsarix.pelsarix.api.dtos.toPage
import flows.asPagingData
import app.product.Page
import pagination.PageLoader
import pagination.PagedAsyncList
import paging.mapItems
import app.repo.ProductRepo
import timber.log.Timber
import app.ui.util.EventEmitter

internal class TrendingViewModel(
    private val productRepo: ProductRepo,
    private val productApi: ApiService
) : ViewModel() {

    val eventChannel = EventEmitter()

    private val pageLoader = object : PageLoader<String, Page> {

        override suspend fun load(pageKey: String?) = Either.catch {
            // A null key requests the first page, sorted by rank ascending, then most recently
            // updated.
            productApi.getProducts(pageKey ?: "apis/v1/products?_sort_by=rank.asc,updated_at.desc")
        }.onLeft {
            // Transient failures still reach the event channel but are not logged.
            if (!isTransient(it)) Timber.e(it)
        }.onLeft {
            eventChannel.emit(it)
        }.flatMap { it.toPage() }
    }

    val pager = PagedAsyncList(scope = viewModelScope, pageLoader = pageLoader)

    // Pairs every loaded product with its sort key from the repository
    val pagedProducts = pager.mapItems(
        productRepo,
        { product -> product to productRepo.findSortKey(product.product.productId) },
        TrendingItemDiff(),
        { error: Throwable -> eventChannel.emit(error) },
        { it }
    ).asPagingData(viewModelScope)
}
