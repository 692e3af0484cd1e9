/*
 * Loads one page of products for the view model's pager. A null page means the first load: it
 * builds a request sorted ascending by the current sort mode's column and limited to today or
 * later. A failed request is rethrown if it is a cancellation; otherwise it is logged unless
 * transient, emitted to the view model's events and returned as Left. On success the body and the
 * Link header go to buildPage, and any error there only becomes Left.
 */
package app.releases

import api.client.ApiService
import api.client.LinkHeader
import api.client.isTransient
import app.product.Page
import app.ui.util.DateFormats
import arrow.core.Either
import logging.ErrorLogger
import pagination.PageLoader
import pagination.PagingResult
import com.pelsarix.pelsarix.api.dtos.toPagedProductItem
import java.time.LocalDate
import kotlin.coroutines.cancellation.CancellationException

class ProductPagingSource(
    viewModel: ReleasesViewModel,
    productApi: ApiService
) : PageLoader<ReleasePage, Page> {
    private val viewModel: ReleasesViewModel
    private val productApi: ApiService
    override suspend fun load(
        page: ReleasePage?
    ): Either<Throwable, PagingResult<ReleasePage, Page>> {
        val startVal = viewModel.sortState.value
        val pg: ReleasePage = page ?: run {
            // For column c on date d the path is /apis/v1/products?_sort_by=c.asc&c=gte:d.
            val yMd = LocalDate.now().format(DateFormats.queryDateFormatter)
            val path =
                "/apis/v1/products?_sort_by=" + startVal.column + ".asc&" + startVal.column + "=gte:" + yMd
            ReleasePage.DownPage(path, startVal)
        }

        // Only a failed request is logged and reported; mapping errors just become Left.
        val result = try {
            productApi.getProducts(pg.url)
        } catch (e: Throwable) {
            // Rethrown so coroutine cancellation reaches the caller instead of turning into a
            // Left.
            if (e is CancellationException) throw e
            if (!isTransient(e)) ErrorLogger.log(e)
            viewModel.events.emit(e)
            return Either.Left(e)
        }
        return try {
            // A missing body yields an empty page rather than an error.
            val products = result.body()?.map { it.toPagedProductItem() } ?: emptyList()
            // The parsed Link header gives buildPage the links for the following page.
            val link = LinkHeader.Parser.parse(result.raw().headers["link"])
            Either.Right(ReleasePagingKt.buildPage(pg, products, link))
        } catch (e: Throwable) {
            Either.Left(e)
        }
    }

    init {
        this.viewModel = viewModel
        this.productApi = productApi
    }
}
