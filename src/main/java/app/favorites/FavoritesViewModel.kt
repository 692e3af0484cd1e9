/*
 * Observes stored products and pairs each with its sort key; mapLatest cancels a lookup once newer
 * data arrives.
 */
package app.favorites

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.mapLatest
import app.repo.ProductRepo
import app.ui.util.EventEmitter

internal class FavoritesViewModel(
    productRepo: ProductRepo
) : ViewModel() {

    val eventChannel = EventEmitter()
    val products = productRepo.fullProductDao.observeAll().mapLatest(ProductPriceMapper(productRepo)::invoke)
}
