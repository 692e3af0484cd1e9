/*
 * Receives whole filter selections and forwards only each selection's color field, typed
 * Filter.Color2, to the wrapped collector.
 */
package app.search

import com.pelsarix.pelsarix.ui.home.search.Filter
import com.pelsarix.pelsarix.ui.home.search.FilterSelections
import kotlinx.coroutines.flow.FlowCollector

class PriceFilterCollector(
    val collector: FlowCollector<Filter.Color2>,
) : FlowCollector<FilterSelections> {

    override suspend fun emit(value: FilterSelections) {
        collector.emit(value.color)
    }


}
