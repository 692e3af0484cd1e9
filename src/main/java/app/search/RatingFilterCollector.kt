/*
 * Receives whole filter selections and forwards only each selection's size field to the wrapped
 * size collector, unchanged.
 */
package app.search

import com.pelsarix.pelsarix.ui.home.search.Filter
import com.pelsarix.pelsarix.ui.home.search.FilterSelections
import kotlinx.coroutines.flow.FlowCollector

class RatingFilterCollector(
    val collector: FlowCollector<Filter.Size>,
) : FlowCollector<FilterSelections> {

    override suspend fun emit(value: FilterSelections) {
        collector.emit(value.size)
    }

}
