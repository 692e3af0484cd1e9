/*
 * Receives whole filter selections and passes just the model field of each one on to the wrapped
 * model collector, unchanged.
 */
package app.search

import com.pelsarix.pelsarix.ui.home.search.Filter
import com.pelsarix.pelsarix.ui.home.search.FilterSelections
import kotlinx.coroutines.flow.FlowCollector

class CategoryFilterCollector(
    val collector: FlowCollector<Filter.Model>,
) : FlowCollector<FilterSelections> {

    override suspend fun emit(value: FilterSelections) {
        collector.emit(value.model)
    }


}
