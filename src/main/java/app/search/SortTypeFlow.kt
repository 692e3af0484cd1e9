/*
 * Adapts a collector of optional sort types to accept whole filter selections, passing along only
 * each selection's sort field.
 */
package app.search

import com.pelsarix.pelsarix.ui.home.search.FilterSelections
import kotlinx.coroutines.flow.FlowCollector

class SortType(
    val source: FlowCollector<app.search.SortType?>,
) : FlowCollector<FilterSelections> {

    override suspend fun emit(value: FilterSelections) {
        source.emit(value.sort)
    }

}
