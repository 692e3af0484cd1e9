/*
 * Pages product search results for a query that is debounced before it is used. updateQuery writes
 * into queryState; 500 ms after the last change, the pager is reset and reloaded. On that reload
 * the page loader reads the current query to pick the first page URL. Each page is fetched through
 * productApi and converted with toPage. pagedFlow wraps the results into rows, fetch errors go to
 * the error reporter, and clicks on detail rows are relayed to observers.
 */
package com.pelsarix.pelsarix.ui.search

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import arrow.core.Either
import arrow.core.flatMap
import arrow.core.left
import arrow.core.nonFatalOrThrow
import arrow.core.right
import com.pelsarix.pelsarix.api.dtos.toPage
import com.pelsarix.pelsarix.data.models.ProductId
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import brimeza.analytics.AnalyticsService
import brimeza.api.ApiErrors
import brimeza.api.PageKeys
import brimeza.api.ProductApi
import brimeza.core.NavRoutes
import brimeza.core.ScopeOverride
import com.pelsarix.pelsarix.ui.search.ErrorReporter
import brimeza.items.ProductItem
import brimeza.logging.Logger
import brimeza.paging.Page
import brimeza.paging.PageLoader
import brimeza.paging.Pager
import brimeza.productpaging.pagedFlow
import brimeza.repository.ProductRepository
import brimeza.ui.NavEmitter
import brimeza.ui.NavigationEvents
import brimeza.ui.Relay
import brimeza.views.FullProduct

@HiltViewModel
class VmSearch @Inject constructor(
    savedStateHandle: SavedStateHandle,
    productRepo: ProductRepository,
    private val productApi: ProductApi,
    private val analyticsService: AnalyticsService,
    @NavigationEvents private val navEmitter: NavEmitter,
    @ScopeOverride overwriteScope: CoroutineScope? = null,
    ) : ViewModel()
{
    val loadFromSavedState = SearchArgs.from(savedStateHandle).loadFromSavedState

    private val _itemClicks = Relay<FullProduct>()
    private val _errorReporter = ErrorReporter()

    private val queryState = MutableStateFlow("")

    /**
     * Only the pager uses this scope, and the collector started in init always runs in
     * viewModelScope.
     */
    private val scope = overwriteScope ?: viewModelScope

    private val pageLoader = object : PageLoader<String, ProductItem> {
        override suspend fun load(url: String?): Either<Throwable, Page<String, ProductItem>> {
            // Without a page key, start from the first page for the current query
            val resolvedUrl = url ?: run {
                val query = queryState.value
                // With a saved-state load, an empty query opens the default listing and a
                // non-empty one opens a search. Otherwise the query goes to browse, even when it
                // is empty.
                when {
                    loadFromSavedState && query == "" -> PageKeys.default(productApi)
                    loadFromSavedState -> PageKeys.search(productApi, query)
                    else -> PageKeys.browse(productApi, query)
                }
            }

            return fetchProductPages(productApi, resolvedUrl)
        }

    }

    private suspend fun fetchProductPages(productApi: ProductApi, url: String): Either<Throwable, Page<String, ProductItem>> {
        val response = try {
            productApi.fetchPage(url).right()
        }
        catch (e: Throwable) {
            // nonFatalOrThrow rethrows fatal throwables such as cancellation. Every other error is
            // reported and returned as a Left, but it is logged only when ApiErrors does not
            // expect it.
            val unwrappedError = e.nonFatalOrThrow()
            if (!ApiErrors.isExpected(unwrappedError)) Logger.error(unwrappedError)
            _errorReporter.reportError(unwrappedError)

            unwrappedError.left()
        }

        // A fetch that succeeds can still give a Left if toPage fails, and that failure is not
        // reported here.
        return response.flatMap { it.toPage() }
    }

    val pager = Pager(scope, pageLoader, targetLoadBuffer = 10, loadBuffer = 6)

    val productPages = pagedFlow(
        pager,
        productRepo,
        wrapDetail = { product: FullProduct -> ProductRow.Detail(product, ::onItemClicked) },
        wrapPage = { item: ProductItem -> ProductRow.Page(item) },
        onError = { error -> _errorReporter.reportError(error) }
    )

    init {
        // The StateFlow skips values equal to its current one, so two short queries in a row ("ab"
        // then "x", both stored as "") cause no second reload. The initial "" still triggers the
        // first load after the debounce.
        queryState
            .debounce(500)
            .onEach { query ->
                Logger.info("Starting pager with string $query")
            }
            .onEach {
                reloadPager()
            }
            .launchIn(viewModelScope)
    }

    fun navigateToProduct(productId: ProductId) {
        navEmitter.navigate(NavRoutes.Root.product(productId))
    }

    fun reloadPager() {
        pager.reset()
        pager.reload()
    }

    fun updateQuery(query: String) {
        analyticsService.trackSearch(query, loadFromSavedState)
        // Analytics records the raw text, but queries under three characters are stored as "",
        // which the loader treats as no query.
        queryState.value = if (query.length < 3) "" else query
    }

    fun getQuery() = queryState.value

    private fun onItemClicked(item: FullProduct) {
        _itemClicks.accept(item)
    }

    fun getItemClicksFlow() = _itemClicks
    fun getErrorReporter() = _errorReporter
}
