/*
 * Exposes the model part of a filter-selections state flow as its own flow: collecting it collects
 * the source state flow through CategoryFilterCollector, which extracts each model.
 */
package app.search

import com.pelsarix.pelsarix.ui.home.search.Filter
import com.pelsarix.pelsarix.ui.home.search.FilterSelections
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class CategoryFilter(
    val source: StateFlow<FilterSelections>,
) : Flow<Filter.Model> {

    override suspend fun collect(collector: FlowCollector<Filter.Model>) {
        return source.collect(CategoryFilterCollector(collector))
    }

}
