/*
 * Widens a collector of nullable price filters to accept non-null prices, passing every value
 * straight through unchanged.
 */
package app.search

import com.pelsarix.pelsarix.ui.home.search.Filter
import kotlinx.coroutines.flow.FlowCollector

class ColorFilterSourceCollector(
    val collector: FlowCollector<Filter.Price?>,
) : FlowCollector<Filter.Price> {

    override suspend fun emit(value: Filter.Price) {
        collector.emit(value)
    }

}
