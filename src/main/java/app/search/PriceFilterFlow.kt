/*
 * Turns a filter-selections state flow into a flow of Filter.Color2 values by collecting the
 * source through PriceFilterCollector, which keeps the color field; collection lasts until
 * cancelled.
 */
package app.search

import com.pelsarix.pelsarix.ui.home.search.Filter
import com.pelsarix.pelsarix.ui.home.search.FilterSelections
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class PriceFilterFlow(
    val source: StateFlow<FilterSelections>,
) : Flow<Filter.Color2> {

    override suspend fun collect(collector: FlowCollector<Filter.Color2>) {
        source.collect(PriceFilterCollector(collector))
    }

}
