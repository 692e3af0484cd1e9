/*
 * Maps each FullProduct to a ProductItem that carries the current sort mode, a sort key from the
 * product repo, and two click handlers. Both handlers are created once per lambda and shared by
 * every item it builds. A product click emits a detail navigation action with the product id. An
 * alarm click hands the product to the view model's alarm registry.
 */
package app.releases

import app.offering.FullProduct
import app.offering.OfferingPrice
import app.product.ReleaseSortMode
import app.di.ProductDetailNavAction

internal class ProductFlowLambda(
    private val viewModel: ReleasesViewModel
) : suspend (FullProduct) -> ReleaseItem.ProductItem {

    private var clickRef:  ProductClickRef = ProductClickRef(viewModel)
    private var alarmRef: AlarmClickRef = AlarmClickRef(viewModel)
    override suspend fun invoke(event: FullProduct): ReleaseItem.ProductItem {
        // Read when the item is built, so an item keeps the mode that was current at that moment.
        val startVal: ReleaseSortMode = viewModel.sortState.value
        // May be null when the repo holds no key for this product id.
        val sortKey: OfferingPrice? = viewModel.productRepo.findSortKey(event.product.productId)
        return ReleaseItem.ProductItem(event,sortKey,startVal,clickRef,alarmRef)
    }


    class ProductClickRef(
       val viewModel: ReleasesViewModel

    ) : (FullProduct) -> Unit {
        override operator fun invoke(event: FullProduct) {
            event.apply {
                val pid = product.productId
                viewModel.mainNavEmitter.emit(ProductDetailNavAction(pid))
            }
        }
    }

    class AlarmClickRef(
        val viewModel: ReleasesViewModel
    ) : (FullProduct) -> Unit {
        override operator fun invoke(event: FullProduct) {
            viewModel.alarmEmitter.flow.tryEmit(event)
        }
    }
}
