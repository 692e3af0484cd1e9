/*
 * Turns a filter-selections state flow into a flow of price filters by collecting the source
 * through ColorFilterCollector, which keeps only the price field; StateFlow collection never
 * completes, so this runs until cancelled.
 */
package app.search

import com.pelsarix.pelsarix.ui.home.search.Filter
import com.pelsarix.pelsarix.ui.home.search.FilterSelections
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class ColorFilter(
    val source: StateFlow<FilterSelections>,
) : Flow<Filter.Price> {

    override suspend fun collect(collector: FlowCollector<Filter.Price>) {
        source.collect(ColorFilterCollector(collector))
    }

}
