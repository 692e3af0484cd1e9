package productdetail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.offering.FullProduct
import app.offering.FullProductDetail
import app.repo.ProductFullDetailFlow
import app.repo.ProductRepo
import app.ui.util.EventEmitter
import com.pelsarix.pelsarix.data.models.ProductId
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import result.Either

/**
 * The product page: the stored product with its offerings, read again whenever the stored product
 * (or its flags or images) changes, and the fetch of its latest version from the backend.
 */
class ProductDetailViewModel(state: SavedStateHandle, val repository: ProductRepo) : ViewModel() {
    /** The "productId" argument of ProductDetailNavAction and of the reminder's deep link. */
    val productId: ProductId = requireNotNull(state["productId"]) { "No productId argument" }

    /** The failures of fetchUpdate, for the page to show. */
    val errors = EventEmitter()

    /** Null until the product is stored. Its extra (favourite and reminder flags) is always set. */
    val productDetail: StateFlow<FullProductDetail?> = repository.fullProductDao.observeByIds(listOf(productId))
        .map { ProductFullDetailFlow(repository, productId)()?.withExtra() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** Fetches the product; the stored one shows meanwhile, and productDetail follows what is saved. */
    suspend fun load() {
        fetchUpdate()
    }

    /** A failure is also handed to errors, and the same result is returned to the caller. */
    suspend fun fetchUpdate(): Either<FullProduct> = repository.fetchProduct(productId).also {
        if (it is Either.ErrorResult) errors.emit(it.error)
    }

    private fun FullProductDetail.withExtra() =
        FullProductDetail(FullProduct(fullProduct.product, fullProduct.getDbExtra(), fullProduct.dbImages), offerings)
}
