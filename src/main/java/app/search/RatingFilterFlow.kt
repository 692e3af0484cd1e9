/*
 * Exposes the size field of a filter-selections state flow as its own flow, collecting the source
 * through RatingFilterCollector until the caller cancels.
 */
package app.search

import com.pelsarix.pelsarix.ui.home.search.Filter
import com.pelsarix.pelsarix.ui.home.search.FilterSelections
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class RatingFilter(
    val source: StateFlow<FilterSelections>,
) : Flow<Filter.Size> {

    override suspend fun collect(collector: FlowCollector<Filter.Size>) {
        source.collect(RatingFilterCollector(collector))
    }

}
