package pagination

import timber.log.Timber
import arrow.core.Either
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlin.math.max
import kotlin.math.min

/**
 * Loads pages from source on demand and keeps every loaded page, while chunkWindow selects the
 * slice of all items shown in visibleItems.
 */
class PagedAsyncList<PageKey, PageItem>(
    private val scope: CoroutineScope,
    private val source: PageLoader<PageKey, PageItem>,
    private val chunkSize: Int
) {

    /** A pager that cuts its pages into chunks of DEFAULT_CHUNK_SIZE items. */
    constructor(scope: CoroutineScope, pageLoader: PageLoader<PageKey, PageItem>) : this(scope, pageLoader, DEFAULT_CHUNK_SIZE)

    init {
        require(chunkSize > 0) { "chunkSize must be larger than 0" }
    }

    /**
     * A list whose pages come from the loader given later with setPageLoader; onError hears of the
     * failures of what is loaded around its pages (createPagedFlow's product details).
     */
    constructor(scope: CoroutineScope, onError: (Throwable) -> Unit, chunkSize: Int) :
        this(scope, LaterPageLoader<PageKey, PageItem>(), chunkSize) {
        this.onError = onError
    }

    var onError: (Throwable) -> Unit = {}
        private set

    /** Sets the loader of a list made with an onError (with a null key for the first page). */
    fun setPageLoader(load: suspend (PageKey?) -> Either<Throwable, PagingResult<PageKey, PageItem>>) {
        (source as LaterPageLoader<PageKey, PageItem>).load = load
    }

    /** Drops every page and loads the first one again. */
    fun refresh() {
        reset()
        requestAppend()
    }

    /** Asks for the page before the first one, count times (one request runs at a time). */
    fun prependPage(count: Int) {
        if (prependJob?.isActive == true) return
        prependJob = scope.launch { repeat(count) { prependPage() } }
    }

    private var prependJob: Job? = null
    private var appendJob: Job? = null
    val pages = ArrayList<PagingResult<PageKey, PageItem>>()
    private var items: List<ChunkItem<PageItem>> = listOf()
    private var nextId = 0
    val visibleItems = MutableStateFlow(items)
    val chunks = visibleItems.asStateFlow()
    var chunkWindow = IntRange(0, 0)
    private val appendLoading = MutableStateFlow<LoadState>(LoadState.Loaded(false))
    val isAppendLoading = appendLoading.asStateFlow()
    private val prependLoading = MutableStateFlow<LoadState>(LoadState.Loaded(false))
    val isPrependLoading = prependLoading.asStateFlow()

    fun reset() {
        // Cancelling sets isActive to false, so the next request can start a new job.
        prependJob?.cancel()
        appendJob?.cancel()

        appendLoading.value = LoadState.Loaded(false)
        prependLoading.value = LoadState.Loaded(false)

        pages.clear()
        items = listOf()
        visibleItems.value = items
        chunkWindow = IntRange(0, 0)
    }

    private suspend fun fetchPage(
        setState: suspend (LoadState) -> Unit,
        toState: (PagingResult<PageKey, PageItem>) -> LoadState,
        key: PageKey?
    ): Boolean {
        setState(LoadState.Loading)
        val newState = source.load(key).fold(
            ifLeft = { LoadState.Failed(it) },
            ifRight = toState
        )
        setState(newState)

        return newState is LoadState.Loaded
    }

    private fun updateWindow() {
        // Shift the window towards the end of the loaded items, keeping it at most 6 wide
        val chunkWindowSize = min((chunkWindow.last - chunkWindow.first) + 1, 6)
        val lastItemIndex = min(items.size, (chunkWindow.last + 1))
        // The end of the window is exclusive and grows by one per call until it is 6 wide. For
        // example, with 10 items, 0..0 becomes 0..1, then 0..2, and so on. Once it is 6 wide,
        // 4..10 becomes 5..11, which is still 6 items.
        chunkWindow = IntRange(lastItemIndex - chunkWindowSize, lastItemIndex)

        Timber.d("ChunkWindow now $chunkWindow")

        // The start goes negative when fewer items are loaded than the window width, for example
        // -1..0 with no items.
        val windowStart = if (chunkWindow.first >= 0) chunkWindow.first else 0

        // Update the visible Items List
        visibleItems.value =
            items.subList(
                windowStart,
                chunkWindow.last.let {
                    if (it <= items.size) it else items.size
                }
            )
    }

    fun requestAppend() {
        // Only one append runs at a time. Appends and prepends use separate jobs and can overlap.
        if (appendJob?.isActive == true) return
        appendJob = scope.launch { appendPage() }
    }

    /** Asks for the next page, as requestAppend. */
    fun loadNext() = requestAppend()

    fun requestPrepend() {
        if (prependJob?.isActive == true) return
        prependJob = scope.launch { prependPage() }
    }

    private suspend fun appendPage() {
        Timber.d("Append: Started")
        // Items past the window are already loaded, so the window slides without a fetch.
        if (items.size > chunkWindow.last) {
            updateWindow()
            return
        }
        val nextPage = pages.lastOrNull()
        if (nextPage != null && nextPage.nextKey == null) {
            Timber.d("Append: End of pagination reached. Returning.")
            return
        }

        // A null key with no pages yet requests the first page.
        val key = (nextPage)?.nextKey

        Timber.d("Append: Fetching new Page $key.")
        if (fetchPage(
                { appendLoading.value = it },
                { pagingResult: PagingResult<PageKey, PageItem> ->
                    // Add the new Page with its items to the end of the list
                    pages.add(pagingResult)
                    // Builds a new list instead of mutating the old one, so subList views already
                    // in visibleItems still see unchanged data.
                    items = items + pagingResult.items.chunked(chunkSize).mapIndexed { i, c -> ChunkItem(c, (items.lastOrNull()?.index ?: -1) + 1 + i, nextId++) }
                    LoadState.Loaded(pagingResult.nextKey != null)
                },
                key
            )
        ) {
            if (items.size > chunkWindow.last) {
                updateWindow()
            }
            // Loading only chains on when the single first page made at most one chunk.
            if (pages.size > 1 || items.size > 1) {
                return
            }
            val firstPage = pages.first()
            if (firstPage.nextKey != null) {
                Timber.d("Append: We have very few items after initial fetch, but we can fetch the next page. Starting to append..")
                appendPage()
            } else if (firstPage.prevKey != null) {
                Timber.d("Append: We have very few items after initial fetch. Starting a prepend as well.")
                prependPage()
            }
        }
    }

    private suspend fun prependPage() {
        Timber.d("Prepend: Started")
        // A page is fetched only when the window already starts at index 0.
        if (chunkWindow.first <= 0) {
            val previousPage = pages.firstOrNull()
            if (previousPage != null && previousPage.prevKey == null) {
                Timber.d("Prepend: End of pagination reached. Returning.")
                return
            }

            val key = previousPage?.prevKey
            Timber.d("Prepend: Fetching new Page $key.")
            if (!fetchPage(
                    { prependLoading.value = it },
                    { pagingResult: PagingResult<PageKey, PageItem> ->
                        // Add the new Page with its items to the start of the list
                        this@PagedAsyncList.pages.add(0, pagingResult)
                        // Update the list of all items
                        val unpackedItems = pagingResult.items.chunked(chunkSize).let { c -> c.mapIndexed { i, l -> ChunkItem(l, (items.firstOrNull()?.index ?: 0) - c.size + i, nextId++) } }
                        items = unpackedItems + (items)
                        // The window moves with the chunks it shows.
                        chunkWindow = IntRange(chunkWindow.first + unpackedItems.size, chunkWindow.last + unpackedItems.size)
                        // Report whether there is a previous page left
                        LoadState.Loaded(pagingResult.prevKey != null)
                    },
                    key
                )
            ) return
            // Without new chunks the window stays where it was.
            if (chunkWindow.first <= 0) return
        }
        // Shift the window one item towards the start
        val chunkCount = min(chunkWindow.last - chunkWindow.first + 1, 6)
        val chunkWindowStart = max(0, chunkWindow.first - 1)
        // For example, 5..11 becomes 4..10, and 2..5 becomes 1..5.
        chunkWindow = IntRange(chunkWindowStart, chunkWindowStart + chunkCount)
        Timber.d("ChunkWindow now $chunkWindow")
        val windowStart = if (chunkWindow.first >= 0) chunkWindow.first else 0

        // Update the visible Items List
        visibleItems.value =
            items.subList(
                windowStart,
                chunkWindow.last.let {
                    if (it <= items.size) it else items.size
                }
            )
    }

    companion object {
        /** The backend's page size. */
        const val DEFAULT_CHUNK_SIZE = 10
    }
}

/**
 * The loader of a PagedAsyncList made with an onError: the one setPageLoader gives it. A page that
 * arrives after its request was cancelled (the list was reset meanwhile) is dropped, not added.
 */
private class LaterPageLoader<K, V> : PageLoader<K, V> {
    var load: (suspend (K?) -> Either<Throwable, PagingResult<K, V>>)? = null

    override suspend fun load(pageKey: K?): Either<Throwable, PagingResult<K, V>> {
        val page = checkNotNull(load) { "no page loader set" }(pageKey)
        currentCoroutineContext().ensureActive()
        return page
    }
}
