/*
 * Runs a product search bottom sheet: the filter selections and the search texts live in state
 * flows, and the option lists for each filter are built from the repo's available filters combined
 * with those selections. Each change of selections or query refreshes a paged list. The pager's
 * loader fetches the first page from a URL built by firstPageUrl from the current query and
 * selections, then later pages by their key. Fetch errors go through eventEmitter and come out of
 * messages as a generic error. The same flows also drive analytics logging and the app bar
 * expanded signal.
 */
package com.pelsarix.pelsarix.ui.home.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.client.ApiService
import api.client.isTransient
import analytics.AnalyticsService
import app.di.ProductDetailNavAction
import app.di.SearchFilterNavAction
import events.AppEventBus
import events.ListenerRegistry
import app.offering.FullProduct
import app.paging.createPagedFlow
import app.product.Page
import app.product.ProductFilters
import app.repo.ProductRepo
import app.search.SortTypeOptionsContinuation
import app.ui.filter.FilterItem
import app.ui.event.UiEvent
import app.ui.util.EventEmitter
import arrow.core.Either
import pagination.PagingResult
import com.pelsarix.pelsarix.R
import com.pelsarix.pelsarix.api.dtos.toPage
import com.pelsarix.pelsarix.data.models.ProductId
import java.net.URLEncoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.ErrorLogger
import pagination.PagedAsyncList
import product.ProductItem
import product.ProductModel
import productlist.ProductActions
import timber.log.Timber

/**
 * Building it starts work at once in viewModelScope: the available filters are fetched, the pager
 * is refreshed, and page 1 is prepended after a delay.
 */
class BottomSheetSearchViewModel(
    private val productRepo: ProductRepo,
    private val productApi: ApiService,
    private val analyticsService: AnalyticsService,
    private val navEmitter: AppEventBus,
) : ViewModel() {
    lateinit var scope: CoroutineScope

    /**
     * Receives every fetch failure, both from fetchPage and from the pager's error callback;
     * messages turns each one into the search error message.
     */
    private val eventEmitter = EventEmitter()
    /**
     * Gets true whenever the search is back to nothing, else false; it is exposed again as
     * appBarExpanded.
     */
    val booleanEvent = ListenerRegistry<Boolean>()

    /**
     * The filters on offer (fetched when the view model starts), as the option rows read them.
     */
    private val allProducts = productRepo.availableFilters.asStateFlow().map { FilterOptions(it) }

    /**
     * Only applyFilter and clearFilter change this, and each change refreshes the pager; after the
     * initial value, changes are also logged to analytics.
     */
    val selectedFilters = MutableStateFlow(FilterSelections())
    /**
     * Read by loadPage only for the first page, so a changed query reaches the backend through the
     * refresh that the change triggers.
     */
    val searchQuery = MutableStateFlow("")
    /**
     * These per-list search texts only narrow the option rows of their filter lists and never go
     * into the product query.
     */
    val modelSearchQuery = MutableStateFlow("")
    val colorSearchQuery = MutableStateFlow("")
    val brandSearchQuery = MutableStateFlow("")
    val sizeSearchQuery = MutableStateFlow("")

    /**
     * Each selection slot is mapped and passed through distinctUntilChanged, so only a change of
     * the sort or of the filters on offer rebuilds this list, not a change to another slot.
     */
    val sortTypeOptions = combine(
        allProducts,
        selectedFilters.map { it.sort }.distinctUntilChanged(),
        SortTypeOptionsContinuation(3, null) as suspend (FilterOptions, SortType) -> List<FilterItem>)

    /**
     * Rebuilt when the filters on offer, the selected brand or the brand search text changes,
     * through brandItems.
     */
    val brandOptions = combine(
        allProducts,
        selectedFilters.map { it.brand }.distinctUntilChanged(),
        brandSearchQuery,
    ) { options, brand, query -> brandItems(options, brand, query) }

    /**
     * Like sortTypeOptions, but the row search text is also an input; the third argument of
     * combine is the transform.
     */
    val sizeOptions = combine(
        allProducts,
        selectedFilters.map { it.size }.distinctUntilChanged(),
        sizeSearchQuery,
        SizeFilterOptionsCollector(4, null) as suspend (FilterOptions, Filter.Size?, String) -> List<FilterItem>)

    val modelOptions = combine(
        allProducts,
        selectedFilters.map { it.model }.distinctUntilChanged(),
        modelSearchQuery,
        ModelFilterOptionsCollector(4, null) as suspend (FilterOptions, Filter.Model?, String) -> List<FilterItem>)

    val colorOptions = combine(
        allProducts,
        selectedFilters.map { it.color }.distinctUntilChanged(),
        colorSearchQuery,
        ColorFilterOptionsCollector(4, null) as suspend (FilterOptions, Filter.Color2?, String) -> List<FilterItem>)

    // A cleared price selection is exposed as an empty range
    val selectedPrice: Flow<Filter.Price> = selectedFilters
        .map { it.price }
        .map { it ?: Filter.Price(null, null) }
        .distinctUntilChanged()

    /**
     * Counts only the result cards loaded so far, not a backend total.
     */
    val productCount: Flow<Int> get() = results.map { it.size }

    /**
     * Carries the no-results message from loadPage; messages merges it with the error messages.
     */
    val uiEvent = ListenerRegistry<UiEvent>()

    /**
     * Keys are page URLs; the initial load uses a null key, which loadPage turns into the
     * first-page URL.
     */
    val searchPagedAsyncList = PagedAsyncList<String, Page>(
        viewModelScope,
        { error -> eventEmitter(error) },
        10,
    )

    /**
     * Pairs the loaded product items with whether a prepend is in progress; loaded pages are
     * appended after the current items, and flatMapLatest with flowOf passes each pair on
     * unchanged.
     */
    val pagedList = combine(
        createPagedFlow(
            searchPagedAsyncList,
            productRepo,
            { key -> loadPage(key) },
            { it.id },
            { it.toModel() },
            { current, loaded -> current + loaded },
        ),
        searchPagedAsyncList.isPrependLoading,
        ::Pair,
    ).flatMapLatest { flowOf(it) }

    init {
        // The filter options on offer
        viewModelScope.launch { productRepo.fetchAvailableFilters() }

        viewModelScope.launch {
            // After 800 ms the pager is asked to prepend page 1.
            delay(800)
            searchPagedAsyncList.prependPage(1)
        }

        // combine emits the current pair at once, so the pager also refreshes at start; query
        // changes are not debounced here, so each keystroke refreshes the pager.
        combine(selectedFilters, searchQuery, ::Pair)
            .onEach { (filters, query) -> ErrorLogger.debug("Starting pager with filters $filters and string $query") }
            .onEach { searchPagedAsyncList.refresh() }
            .launchIn(viewModelScope)

        // The app bar opens again when the search is back to nothing: no filter and a blank query.
        combine(selectedFilters, searchQuery, ::Pair)
            .onEach { (filters, query) ->
                booleanEvent.post(
                    filters.sale == null && filters.brand == null && filters.model == null && filters.color == null &&
                        filters.size == null && filters.price == null && query.isBlank()
                )
            }
            .launchIn(viewModelScope)

        // The initial selection is skipped, only user changes are reported
        selectedFilters.drop(1)
            .onEach { }
            .onEach { filters -> analyticsService.logSearchFilters(filters) }
            .launchIn(viewModelScope)

        // Only a query that stays the same for 1000 ms is logged, and the initial empty value is
        // dropped first.
        searchQuery.drop(1).debounce(1000)
            .onEach { }
            .onEach { query -> analyticsService.logSearchQuery(query) }
            .launchIn(viewModelScope)
    }

    /**
     * Only posts the navigation action; the selections stay unchanged until a filter is applied.
     */
    fun openFilter(filterType: FilterType) {
        navEmitter(SearchFilterNavAction(filterType))
    }

    /**
     * Replaces a single slot of the selections. For example, Price(null, null) stores null, so
     * selectedPrice shows an empty range and firstPageUrl adds no price parameter.
     */
    fun applyFilter(filter: Filter) {
        selectedFilters.update {
            when (filter) {
                is Filter.Sale -> it.copy(sale = filter)
                // Brand and model exclude each other
                is Filter.Brand -> it.copy(brand = filter, model = null)
                is Filter.Model -> it.copy(brand = null, model = filter)
                is Filter.Color2 -> it.copy(color = filter)
                is Filter.Price -> it.copy(
                    price = if (filter.from == null && filter.to == null) null else filter
                )
                is Filter.Size -> it.copy(size = filter)
                is Filter.Sort -> it.copy(sort = filter.sort)
            }
        }
    }

    /**
     * Sort is reset to Popular rather than cleared, so firstPageUrl always has a sort to send.
     */
    fun clearFilter(filterType: FilterType) {
        selectedFilters.update {
            when (filterType) {
                FilterType.Brand -> it.copy(brand = null)
                FilterType.Model -> it.copy(model = null)
                FilterType.Color -> it.copy(color = null)
                FilterType.Price -> it.copy(price = null)
                FilterType.Sale -> it.copy(sale = null)
                FilterType.Size -> it.copy(size = null)
                FilterType.Sort -> it.copy(sort = SortType.Popular)
            }
        }
    }

    /**
     * Either.catch turns a thrown failure into Left. Only failures that isTransient rejects are
     * logged to Timber, but every failure is passed to eventEmitter. A Right response is converted
     * by toPage, and a Left is returned as it is.
     */
    private suspend fun fetchPage(
        productApi: ApiService,
        query: String
    ): Either<Throwable, PagingResult<String, Page>> {
        val result = Either.catch { productApi.getProducts(query) }
        if (result is Either.Left && !isTransient(result.value)) {
            Timber.e(result.value)
        }
        if (result is Either.Left) {
            eventEmitter(result.value)
        }
        return when (result) {
            is Either.Right -> result.value.toPage()
            is Either.Left -> result
        }
    }

    // What FragmentSearch and FragmentBottomSheetSearch read and call besides the above.

    val selections: StateFlow<FilterSelections> get() = selectedFilters

    /**
     * The same registry as booleanEvent, not a copy, so both see the same posts.
     */
    val appBarExpanded get() = booleanEvent

    /**
     * Posted by productActions when a card's alarm is clicked.
     */
    val alarmEvents = ListenerRegistry<FullProduct>()

    /** The top models, as the chips under the filter chips. */
    @Suppress("UNCHECKED_CAST")
    val models = productRepo.availableFilters.map { it.topModels as List<ProductFilters.Model> }

    /** The result cards, shared by the screens that show them or their count. */
    val results: StateFlow<List<ProductItem>> = pagedList.map { it.first }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * Every error maps to the same title and text, and the throwable itself is dropped.
     */
    val messages: Flow<UiEvent> = merge(
        uiEvent.channel.receiveAsFlow(),
        eventEmitter.flow.map { UiEvent(R.string.search_error_title, R.string.search_error_text) },
    )

    /**
     * One instance is shared by every ProductItem made in toModel; reaching the end of the list
     * asks the pager to append the next page.
     */
    val productActions = object : ProductActions {
        override fun onAlarmClicked(product: FullProduct) = alarmEvents.post(product)

        override fun onEndReached() = searchPagedAsyncList.requestAppend()
    }

    fun setSearchQuery(query: String) {
        searchQuery.value = query
    }

    fun onFilterSelected(filter: Filter) = applyFilter(filter)

    fun onSortClicked() = openFilter(FilterType.Sort)

    fun onBrandClicked() = openFilter(FilterType.Brand)

    fun onModelClicked() = openFilter(FilterType.Model)

    fun onPriceClicked() = openFilter(FilterType.Price)

    fun onColorClicked() = openFilter(FilterType.Color)

    fun onSizeClicked() = openFilter(FilterType.Size)

    /** The sale chip: takes the sale filter off when it is on, else puts it on. */
    fun onSaleClicked(saleSelected: Boolean) = if (saleSelected) clearFilter(FilterType.Sale) else applyFilter(Filter.Sale)

    /**
     * Posts the navigation action through navEmitter, just as openFilter does.
     */
    fun navigateToProduct(productId: ProductId) {
        navEmitter(ProductDetailNavAction(productId))
    }

    /** Whether the backend has results past the loaded ones. */
    fun hasMoreResults() = searchPagedAsyncList.pages.lastOrNull()?.nextKey != null

    /**
     * Each item is handed the shared productActions, so clicks on any card route back to this view
     * model.
     */
    private fun FullProduct.toModel() = ProductItem(ProductModel(this), productActions)

    /** A page of results: the first one (null key) for the query and the selections, then the Link header's. */
    private suspend fun loadPage(key: String?): Either<Throwable, PagingResult<String, Page>> =
        fetchPage(productApi, key ?: firstPageUrl(searchQuery.value, selectedFilters.value)).also { page ->
            if (key == null && page is Either.Right && page.value.items.isEmpty()) {
                // Only an empty first page posts this; an empty later page does not.
                uiEvent.post(UiEvent(R.string.search_no_results_title, R.string.search_no_results_text))
            }
        }

    /** The brand rows, their names matched by the brand search text, the selected one marked. */
    private fun brandItems(options: FilterOptions, selected: Filter.Brand?, query: String): List<FilterItem> {
        @Suppress("UNCHECKED_CAST")
        val brands = options.productFilters.brands as List<ProductFilters.Brand>
        // The match is case-insensitive and a substring match, so a blank query keeps every brand
        // and the query "ab" keeps a brand named "Fab"; a row is marked when it equals the
        // selected filter.
        return brands.map { Filter.Brand(it) }.filter { it.brand.name.contains(query, ignoreCase = true) }
            .map { FilterItem(it, it == selected) }
    }

    private companion object {
        /** The backend's products list for query and filters: q, field=op:value filters and _sort_by. */
        fun firstPageUrl(query: String, filters: FilterSelections): String {
            val params = mutableListOf<Pair<String, String>>()
            // The query is trimmed and left out if it is blank, so a query of only spaces sends no
            // q at all.
            if (query.isNotBlank()) params += "q" to query.trim()
            filters.brand?.let { params += "brand" to "eq:${it.brand.id}" }
            filters.model?.let { params += "model" to "eq:${it.model.id}" }
            filters.color?.let { params += "primary_color" to "eq:${it.color.color}" }
            filters.size?.let { params += "size" to "eq:${it.value}" }
            // Both price bounds use the same name, so a range from 10 to 50 adds price_in_eur
            // twice, as gte:10 and lte:50.
            filters.price?.from?.let { params += "price_in_eur" to "gte:$it" }
            filters.price?.to?.let { params += "price_in_eur" to "lte:$it" }
            if (filters.sale != null) params += "sale" to "eq:true"
            params += "_sort_by" to when (filters.sort) {
                SortType.Popular -> "rank.asc"
                SortType.New -> "created_at.desc"
                SortType.Cheapest -> "price_in_eur.asc"
                SortType.MostExpensive -> "price_in_eur.desc"
            }
            // Each value is form-encoded, so a space becomes + and a colon becomes %3A. For
            // example, query "red shoes" with the New sort gives
            // apis/v1/products?q=red+shoes&_sort_by=created_at.desc.
            return "apis/v1/products?" + params.joinToString("&") { (name, value) -> name + "=" + URLEncoder.encode(value, "UTF-8") }
        }
    }
}
