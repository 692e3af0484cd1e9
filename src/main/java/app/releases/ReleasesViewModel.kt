package app.releases

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.client.ApiService
import app.offering.FullProduct
import app.product.Banner
import app.product.Product
import app.repo.AppSettings
import app.repo.BannerRepo
import app.repo.ProductRepo
import app.ui.util.EventEmitter
import app.ui.util.ListenerRegistry
import app.analytics.AppEventBus
import app.product.ReleaseSortMode
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import pagination.PagedAsyncList
import pagination.pagedItemsFlow

class ReleasesViewModel(
    mainNavEmitter: AppEventBus,
    productRepo: ProductRepo,
    bannerRepo: BannerRepo,
    productApi: ApiService,
    settingsRepository: AppSettings
) : ViewModel() {


    /**
     * Read synchronously so both states hold a value before the observers below start.
     */
    private val _sortState = MutableStateFlow(settingsRepository.sortMode.get())
    private val _prefsState = MutableStateFlow(settingsRepository.displayMode.get())
    val _productPager: PagedAsyncList<ReleasePage, Product>
    val productRepo: ProductRepo
    val alarmEmitter: ListenerRegistry<FullProduct> = ListenerRegistry()
    val events: EventEmitter
    val mainNavEmitter: AppEventBus
    val bannerRepo: BannerRepo
    private val settingsRepository: AppSettings
    // Fetched on first use only.
    val bannerState: Deferred<Banner?>
    var pendingJob: Job? = null
    val sortState: MutableStateFlow<ReleaseSortMode>
        get() {
            return _sortState

        }
    private val prefsState: MutableStateFlow<ReleaseDisplayMode>
        get() {
            return _prefsState

        }
    private val productFlow: Flow<List<ReleaseItem>>
    val calendarFlow: StateFlow<List<ReleaseItem>>
    val showNoContentMessage: Flow<Boolean>

    init {

        this.mainNavEmitter = mainNavEmitter
        this.productRepo = productRepo
        this.bannerRepo = bannerRepo
        this.settingsRepository = settingsRepository
        this.events = EventEmitter()
        // Lazy on IO; one Deferred, so every chunk awaiting it shares the same fetch.
        this.bannerState = viewModelScope.async(Dispatchers.IO, CoroutineStart.LAZY) {
            bannerRepo.fetchBanner()
        }
        // Settings feed the states and the states write back; StateFlow skips equal values, so
        // writing back a value just read does not emit again.
        settingsRepository.sortMode.asFlow(true)
            .onEach { _sortState.value = it }
            .launchIn(viewModelScope)
        settingsRepository.displayMode.asFlow(true)
            .onEach { _prefsState.value = it }
            .launchIn(viewModelScope)
        sortState
            .onEach { settingsRepository.sortMode.set(it) }
            .launchIn(viewModelScope)
        prefsState
            .onEach { settingsRepository.displayMode.set(it) }
            .launchIn(viewModelScope)
        _productPager = PagedAsyncList<ReleasePage, Product>(
            viewModelScope,
            ProductPagingSource(this, productApi), 10
        )
        // The two lambdas read the sort and display modes at call time instead of capturing them
        // now.
        productFlow = pagedItemsFlow(
            _productPager,
            productRepo,
            ProductFlowLambda(this),
            { sortState.value },
            { prefsState.value },
            BannerFlowLambda(this)
        )
        // isLoading and endReached only make the items re-emit when either changes.
        calendarFlow = combine(productFlow, _productPager.isLoading, _productPager.endReached) { items, _, _ ->
            items
        }
            .mapLatest(CalendarFlowLambda())
            .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
        // True only for an empty list with loading done and no pages left. This flow is cold, so
        // each collector runs its own combine.
        showNoContentMessage = combine(calendarFlow, _productPager.isLoading, _productPager.endReached) { items, loading, endReached ->
            items.isEmpty() && !loading && endReached
        }
            .mapLatest(NoContentLambda())
        // A StateFlow emits its current value on collection, so this refreshes once at start and
        // again on each distinct sort change.
        sortState
            .onEach { _productPager.refresh() }
            .launchIn(viewModelScope)
        // Awaiting starts the lazy banner fetch now rather than when the first chunk asks for it.
        viewModelScope.launch {
            bannerState.await()
        }


    }
}
