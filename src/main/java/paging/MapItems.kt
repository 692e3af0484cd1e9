package paging

import androidx.recyclerview.widget.DiffUtil
import app.offering.FullProduct
import app.product.Page
import app.repo.OrFetchMultipleFlow2
import app.repo.ProductRepo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import pagination.PagedAsyncList
import pagination.chunkTransformer

/**
 * The pager's visible products in page order, as toItem makes them from the database (fetched where
 * stale), through transform. A chunk shows once all its products are stored, or once a fetch of one
 * failed (the errors go to onError). A list whose items diff finds all the same, with the same
 * contents, is not emitted again.
 */
fun <K, R : Any> PagedAsyncList<K, Page>.mapItems(
    productRepo: ProductRepo,
    toItem: suspend (FullProduct) -> R,
    diff: DiffUtil.ItemCallback<R>,
    onError: suspend (Throwable) -> Unit,
    transform: (List<R>) -> List<R>,
): Flow<List<R>> = chunks.chunkTransformer<Page, R> { chunk ->
    var stored = emptyList<FullProduct>()
    var fetchFailed = false
    OrFetchMultipleFlow2(chunk.items, productRepo).invoke(FlowCollector { result ->
        result.fold(
            ifLeft = { errors -> fetchFailed = true; errors.forEach { onError(it) } },
            ifRight = { stored = it },
        )
        val byId = stored.associateBy { it.product.productId }
        // A chunk shows once all its products are stored; after a failed fetch, with those that are.
        if (fetchFailed || chunk.items.all { it.id in byId }) send(chunk.items.mapNotNull { byId[it.id] }.map { toItem(it) })
    })
}.map(transform).distinctUntilChanged { old, new ->
    old.size == new.size && old.indices.all { diff.areItemsTheSame(old[it], new[it]) && diff.areContentsTheSame(old[it], new[it]) }
}
