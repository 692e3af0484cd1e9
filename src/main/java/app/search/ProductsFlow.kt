/*
 * Maps a product-filters state flow to a flow of FilterOptions: collecting it collects the source
 * through ProductsCollector, which wraps each value, and runs until cancelled because StateFlow
 * collection never ends.
 */
package app.search

import app.product.ProductFilters
import com.pelsarix.pelsarix.ui.home.search.FilterOptions
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class Products(
    val source: StateFlow<ProductFilters>,
): Flow<FilterOptions> {

    override suspend fun collect(collector: FlowCollector<FilterOptions>) {
        source.collect(ProductsCollector(collector))
    }

}
