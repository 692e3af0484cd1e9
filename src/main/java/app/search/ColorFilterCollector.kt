/*
 * Receives whole filter selections and forwards only each selection's price field to the wrapped
 * price collector, one emission per selection.
 */
package app.search

import com.pelsarix.pelsarix.ui.home.search.Filter
import com.pelsarix.pelsarix.ui.home.search.FilterSelections
import kotlinx.coroutines.flow.FlowCollector

class ColorFilterCollector(
    val collector: FlowCollector<Filter.Price>,
) : FlowCollector<FilterSelections> {

    override suspend fun emit(value: FilterSelections) {
        collector.emit(value.price)
    }


}
