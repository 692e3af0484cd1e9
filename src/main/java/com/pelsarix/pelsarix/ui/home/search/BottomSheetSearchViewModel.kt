package com.pelsarix.pelsarix.ui.home.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.client.ApiService
import api.client.isTransient
import app.analytics.AnalyticsService
import app.di.SearchFilterNavAction
import app.events.AppEventBus
import app.events.ListenerRegistry
import app.offering.FullProduct
import app.paging.createPagedFlow
import app.product.Page
import app.repo.ProductRepo
import app.ui.event.UiEvent
import app.ui.util.EventEmitter
import app.util.Either
import app.util.success
import com.pelsarix.pelsarix.api.dtos.toPage
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pagination.PagedAsyncList

class BottomSheetSearchViewModel(
    private val productRepo: ProductRepo,
    private val productApi: ApiService,
    private val analyticsService: AnalyticsService,
    private val navEmitter: AppEventBus,
) : ViewModel() {
    lateinit var scope: Y7.C_2

    private val eventEmitter = EventEmitter()
    val booleanEvent = ListenerRegistry<Boolean>()

    /**
     * A null filter list is treated as empty, so productCount is then 0.
     */
    private val allProducts = productRepo.availableFilters.asStateFlow().map { it.orEmpty() }

    val selectedFilters = MutableStateFlow(FilterSelections())
    val searchQuery = MutableStateFlow("")
    val modelSearchQuery = MutableStateFlow("")
    val colorSearchQuery = MutableStateFlow("")
    val brandSearchQuery = MutableStateFlow("")

    /**
     * Each options flow re-emits only when its own field changes, so edits to other filters do not
     * reach it.
     */
    val sortTypeOptions = combine(
        allProducts,
        selectedFilters.map { it.sort }.distinctUntilChanged(),
    ) { products, sort -> products to sort }

    val brandOptions = combine(
        allProducts,
        selectedFilters.map { it.brand }.distinctUntilChanged(),
        brandSearchQuery,
    ) { products, brand, query -> Triple(products, brand, query) }

    val sizeOptions = combine(
        allProducts,
        selectedFilters.map { it.size }.distinctUntilChanged(),
    ) { products, size -> products to size }

    val modelOptions = combine(
        allProducts,
        selectedFilters.map { it.model }.distinctUntilChanged(),
        modelSearchQuery,
    ) { products, model, query -> Triple(products, model, query) }

    val colorOptions = combine(
        allProducts,
        selectedFilters.map { it.color }.distinctUntilChanged(),
        colorSearchQuery,
    ) { products, color, query -> Triple(products, color, query) }

    // A cleared price selection is exposed as an empty range
    val selectedPrice: Flow<Filter.Price> = selectedFilters
        .map { it.price }
        .map { it ?: Filter.Price(null, null) }
        .distinctUntilChanged()

    val productCount = allProducts.map { it.size }

    val uiEvent = ListenerRegistry<UiEvent>()

    val searchPagedAsyncList = PagedAsyncList<String, FullProduct>(
        viewModelScope,
        { error -> eventEmitter(error) },
        10,
    )

    /**
     * Newly loaded items are appended after the current ones, and each list is paired with the
     * prepend-loading flag.
     */
    val pagedList = combine(
        createPagedFlow(
            searchPagedAsyncList,
            productRepo,
            { query -> fetchPage(productApi, query) },
            { it.id },
            { it.toModel() },
            { current, loaded -> current + loaded },
        ),
        searchPagedAsyncList.isPrependLoading,
        ::Pair,
    ).flatMapLatest { flowOf(it) }

    init {
        // Page 1 is prepended once, 800 ms after creation; it never runs if the view model is
        // cleared before then.
        viewModelScope.launch {
            delay(800)
            searchPagedAsyncList.prependPage(1)
        }

        // Both StateFlows already hold a value, so this refreshes once at start and again on every
        // distinct change of filters or query.
        combine(selectedFilters, searchQuery, ::Pair)
            .onEach { searchPagedAsyncList.refresh() }
            .launchIn(viewModelScope)

        // The initial selection is skipped, only user changes are reported
        selectedFilters.drop(1)
            .onEach { }
            .onEach { filters -> analyticsService.logSearchFilters(filters) }
            .launchIn(viewModelScope)

        // The query is logged only after typing pauses for 1000 ms, and the initial empty query is
        // never logged.
        searchQuery.drop(1).debounce(1000)
            .onEach { }
            .onEach { query -> analyticsService.logSearchQuery(query) }
            .launchIn(viewModelScope)
    }

    fun openFilter(filterType: FilterType) {
        navEmitter(SearchFilterNavAction(filterType))
    }

    fun applyFilter(filter: Filter) {
        // Update applies the change atomically, so concurrent calls do not lose each other's
        // selections.
        selectedFilters.update {
            when (filter) {
                is Filter.Sale -> it.copy(sale = filter)
                // Brand and model exclude each other
                is Filter.Brand -> it.copy(brand = filter, model = null)
                is Filter.Model -> it.copy(brand = null, model = filter)
                is Filter.Color -> it.copy(color = filter)
                is Filter.Price -> it.copy(
                    price = if (filter.from == null && filter.to == null) null else filter
                )
                is Filter.Size -> it.copy(size = filter)
                is Filter.Sort -> it.copy(sort = filter.sort)
            }
        }
    }

    /**
     * Sort is never null: clearing it resets to Popular, while every other filter goes back to
     * null.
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

    private suspend fun fetchPage(
        productApi: ApiService,
        query: String
    ): Either<Throwable, Page<FullProduct>> {
        // A throwing search call becomes Either.Left instead of escaping; a Right is converted
        // with toPage, and a Left is returned unchanged.
        val result = success { productApi.search(query) }
        // Only non-transient errors are passed to this call, while every error, transient or not,
        // still reaches eventEmitter below.
        if (result is Either.Left && !isTransient(result.error)) {
            D8.a_2.a.b(result.error)
        }
        if (result is Either.Left) {
            eventEmitter(result.error)
        }
        return when (result) {
            is Either.Right -> result.value.toPage()
            is Either.Left -> result
        }
    }
}
