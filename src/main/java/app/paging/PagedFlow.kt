package app.paging

import app.offering.FullProduct
import app.product.Page
import app.repo.OrFetchMultipleFlow2
import app.repo.ProductRepo
import arrow.core.Either
import com.pelsarix.pelsarix.data.models.ProductId
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map
import pagination.PagedAsyncList
import pagination.PagingResult
import pagination.chunkTransformer

/**
 * The models of the products on pager's visible chunks, in page order: the pages come from load (a
 * null key for the first page), each page's products from the database, fetched where stale (failures
 * go to the pager's onError), made into models with toModel and joined chunk after chunk with merge.
 */
fun <K, M> createPagedFlow(
    pager: PagedAsyncList<K, Page>,
    productRepo: ProductRepo,
    load: suspend (K?) -> Either<Throwable, PagingResult<K, Page>>,
    id: (Page) -> ProductId,
    toModel: (FullProduct) -> M,
    merge: (List<M>, List<M>) -> List<M>,
): Flow<List<M>> {
    pager.setPageLoader(load)
    // One running job per chunk (chunkTransformer keeps it while the chunk stays visible); each sends
    // its chunk's models as one part.
    return pager.chunks.chunkTransformer<Page, List<M>> { chunk ->
        OrFetchMultipleFlow2(chunk.items, productRepo).invoke(FlowCollector { result ->
            result.onLeft { errors -> errors.filterNot { it is CancellationException }.forEach(pager.onError) }
            result.onRight { products ->
                val byId = products.associateBy { it.product.productId }
                send(listOf(chunk.items.mapNotNull { byId[id(it)] }.map(toModel)))
            }
        })
    }.map { parts -> parts.fold(emptyList(), merge) }
}
