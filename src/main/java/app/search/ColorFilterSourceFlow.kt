/*
 * Presents ColorFilter as a flow of nullable prices: collecting it collects ColorFilter through
 * ColorFilterSourceCollector, so every price arrives unchanged and never null.
 */
package app.search

import com.pelsarix.pelsarix.ui.home.search.Filter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ColorFilterSource(
    val source: ColorFilter,
) : Flow<Filter.Price?> {

    override suspend fun collect(collector: FlowCollector<Filter.Price?>) {
        source.collect(ColorFilterSourceCollector(collector))
    }

}
