/*
 * Drives one type of paged news list. A PagedAsyncList loads pages through PostPageSource, and
 * each visible chunk's items are looked up or fetched through the post repository and mapped to
 * list rows. Load errors reach the UI through eventEmitter.
 */
package app.home.news

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.client.PostApi
import events.AppEventBus
import app.flow.createStateFlow
import app.flow.launchProducer
import app.flow.transformLatest
import app.product.Post
import app.repo.PostRepo
import app.repo.getOrFetchMultipleFlow
import analytics.AnalyticsService
import app.ui.util.EventEmitter
import com.pelsarix.pelsarix.ui.home.news.NewsPageType
import kotlinx.coroutines.CoroutineScope
import pagination.ChunkCollector
import pagination.PagedAsyncList

class NewsPageViewModel(
    state: SavedStateHandle,
    private val postRepo: PostRepo,
    val postApi: PostApi,
    val mainEmitter: AppEventBus,
    val analyticsService: AnalyticsService,
) : ViewModel() {

    /**
     * The page type must be stored in the saved state under the key type; otherwise construction
     * throws IllegalArgumentException.
     */
    val pageType = requireNotNull(state.get<NewsPageType>("type"))

    val eventEmitter = EventEmitter()

    val pager = PagedAsyncList(
        scope = viewModelScope,
        source = PostPageSource(this),
        chunkSize = 4,
    )
    private var postsJob: CoroutineScope? = null

    /**
     * transformLatest cancels work on the previous chunk when a new one arrives. The mapper builds
     * post rows and emptyProvider builds placeholder rows, keyed by id.
     */
    val postsFlow = pager.visibleItems.createStateFlow()
        .transformLatest { chunk ->
            postRepo.getOrFetchMultipleFlow(chunk.items)
                .collect(ChunkCollector(PostsChunkCollector(this@NewsPageViewModel, this),
                    chunk, mapper = { postItem(it) }, emptyProvider = { ListItem.PlaceholderItem(it) }, key = { it.id }))
        }
        .launchProducer(viewModelScope)


    /**
     * Kotlin runs initialisers in declaration order, so the pager and postsFlow already exist when
     * the first load is requested here.
     */
    init {
        pager.reset()
        pager.requestAppend()
    }
}
