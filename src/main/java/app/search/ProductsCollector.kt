/*
 * Wraps each incoming ProductFilters value in a new FilterOptions, passed as its productFilters
 * argument, and emits that to the wrapped collector.
 */
package app.search

import com.pelsarix.pelsarix.ui.home.search.FilterOptions
import kotlinx.coroutines.flow.FlowCollector

class ProductsCollector(
    val collector: FlowCollector<FilterOptions>,
) : FlowCollector<app.product.ProductFilters>{

    override suspend fun emit(value: app.product.ProductFilters) {
        collector.emit(FilterOptions(productFilters = value))
    }

}
