package pagination

import app.offering.FullProduct
import app.product.Page
import app.product.ReleaseSortMode
import app.releases.LayoutMode
import app.releases.ReleaseItem
import app.repo.OrFetchMultipleFlow2
import app.repo.ProductRepo
import arrow.core.Either
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** The state of one end of a PagedAsyncList. */
sealed class LoadState {
    object Loading : LoadState()
    data class Loaded(val hasMore: Boolean) : LoadState()
    data class Failed(val error: Throwable) : LoadState()
}

/** Loads the page of key (null: the first page). */
interface PageLoader<K, V> {
    suspend fun load(pageKey: K?): Either<Throwable, PagingResult<K, V>>
}

/** A slice of a pager's items; index orders the chunks, id tells one loaded chunk from another. */
data class ChunkItem<T>(val items: List<T>, val index: Int, val id: Int)

/** The pager's visible chunks as release rows: placeholders first, then the products from the database, fetched where stale. */
fun <K> pagedItemsFlow(
    pager: PagedAsyncList<K, Page>,
    productRepo: ProductRepo,
    toItem: suspend (FullProduct) -> ReleaseItem,
    sortMode: () -> ReleaseSortMode,
    @Suppress("UNUSED_PARAMETER") displayMode: () -> LayoutMode,
    decorate: suspend (ChunkItem<*>, List<ReleaseItem>) -> List<ReleaseItem>,
): Flow<List<ReleaseItem>> = pager.chunks.chunkTransformer { chunk ->
    send(decorate(chunk, chunk.items.map { ReleaseItem.PlaceholderItem(it, sortMode()) }))
    OrFetchMultipleFlow2(chunk.items, productRepo).invoke(FlowCollector { result ->
        result.onRight { products ->
            val byId = products.associateBy { it.product.productId }
            send(decorate(chunk, chunk.items.map { page -> byId[page.id]?.let { toItem(it) } ?: ReleaseItem.PlaceholderItem(page, sortMode()) }))
        }
    })
}
