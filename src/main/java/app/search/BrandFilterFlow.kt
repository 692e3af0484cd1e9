/*
 * Adapts a collector of optional brand filters so it can receive whole filter selections,
 * forwarding only each selection's brand field.
 */
package app.search

import com.pelsarix.pelsarix.ui.home.search.Filter
import com.pelsarix.pelsarix.ui.home.search.FilterSelections
import kotlinx.coroutines.flow.FlowCollector

class BrandFilter(
    val source: FlowCollector<Filter.Brand?>,
) : FlowCollector<FilterSelections> {

    override suspend fun emit(value: FilterSelections) {
        source.emit(value.brand)
    }

}
