/*
 * Holds the releases screen state: sort and display mode kept in sync with settings, a product
 * pager and the list flows derived from it. Pages from the pager go through pagedItemsFlow, where
 * ProductFlowLambda builds items and BannerFlowLambda inserts the banner, to form productFlow.
 * calendarFlow adds load-state rows for both ends and keeps the latest list. showNoContentMessage
 * is derived from that list. Any change of sort mode resets the pager and starts a new append. The
 * banner's lazy fetch is started at the end of init.
 */
package app.releases

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.client.ApiService
import app.offering.FullProduct
import app.product.BannerEntity
import app.product.Page
import app.repo.AppSettings
import app.repo.BannerRepo
import app.repo.ProductRepo
import app.ui.util.EventEmitter
import events.ListenerRegistry
import events.AppEventBus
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
import pagination.LoadState
import pagination.PagedAsyncList
import result.Either.OkResult
import pagination.pagedItemsFlow

class ReleasesViewModel(
    mainNavEmitter: AppEventBus,
    productRepo: ProductRepo,
    bannerRepo: BannerRepo,
    productApi: ApiService,
    settingsRepository: AppSettings
) : ViewModel() {


    /**
     * Seeded synchronously from settings so the pager and mappers have a value before the settings
     * flows emit.
     */
    private val _sortState = MutableStateFlow(settingsRepository.sortMode.get())
    private val _prefsState = MutableStateFlow(settingsRepository.displayMode.get())
    @JvmField
    val productPager: PagedAsyncList<ReleasePage, Page>
    val productRepo: ProductRepo
    /**
     * ProductFlowLambda's alarm handler emits tapped products into this registry.
     */
    val alarmEmitter: ListenerRegistry<FullProduct> = ListenerRegistry()
    val events: EventEmitter
    val mainNavEmitter: AppEventBus
    val bannerRepo: BannerRepo
    private val settingsRepository: AppSettings
    // Fetched on first use only.
    val bannerState: Deferred<BannerEntity?>
    var pendingJob: Job? = null
    val sortState: MutableStateFlow<ReleaseSortMode>
        get() {
            return _sortState

        }
    val prefsState: MutableStateFlow<LayoutMode>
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
        // A failed or non-OkResult fetch yields null, which BannerFlowLambda treats as no banner.
        this.bannerState = viewModelScope.async(Dispatchers.IO, CoroutineStart.LAZY) {
            (bannerRepo.fetchBanner() as? OkResult)?.value
        }
        // Together with the two collectors below this gives two-way sync. A value echoed back from
        // settings equals the current one, so the state flow does not re-emit it and the loop
        // stops.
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
        // Created after events is assigned, because the paging source emits load errors to events.
        productPager = PagedAsyncList<ReleasePage, Page>(
            viewModelScope,
            ProductPagingSource(this, productApi), 10
        )
        // The two lambdas read the sort and display modes each time they are called, so mapping
        // follows the latest values.
        productFlow = pagedItemsFlow(
            productPager,
            productRepo,
            ProductFlowLambda(this),
            { sortState.value },
            { prefsState.value },
            BannerFlowLambda(this)
        )
        // The items between a load-state row for each end.
        @Suppress("UNCHECKED_CAST")
        calendarFlow = combine(productFlow, productPager.isPrependLoading, productPager.isAppendLoading,
            CalendarFlowMapper(this, null) as suspend (List<ReleaseItem>, LoadState, LoadState) -> List<ReleaseItem>)
            .mapLatest(CalendarFlowLambda())
            .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
        // True only for an empty list with neither end loading. This flow is cold, so each
        // collector runs its own combine.
        @Suppress("UNCHECKED_CAST")
        showNoContentMessage = combine(calendarFlow, productPager.isPrependLoading, productPager.isAppendLoading,
            NoContentMessageFlow(4, null) as suspend (List<ReleaseItem>, LoadState, LoadState) -> Boolean)
            .mapLatest(NoContentLambda())
        // A state flow gives its current value to each new collector, so this also triggers the
        // first load when the view model is created.
        sortState
            .onEach { productPager.reset(); productPager.requestAppend() }
            .launchIn(viewModelScope)
        // Awaiting here starts the lazy fetch during init instead of when the first banner chunk
        // arrives.
        viewModelScope.launch {
            bannerState.await()
        }


    }
}
