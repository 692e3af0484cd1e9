/*
 * Decides what list to emit for one pair of loaded items and paging state: loaded items are passed
 * on, an empty idle state that is not exhausted yields a placeholder list after a pause, and every
 * other pair emits nothing.
 */
package app.search

import app.releases.CoroutineLauncher
import app.ui.filter.FilterKind
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import pagination.PagingState

class ProductsSuspendLambda : suspend (FlowCollector<List<Any>>, Pair<List<Any>, PagingState>) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<List<Any>>,
        pair: Pair<List<Any>, PagingState>,
    ) {
        val items = pair.first
        val state = pair.second
        // Loading and Failure states emit nothing at all, whatever the items hold.
        if (state !is PagingState.Loading && state !is PagingState.Failure) {
            // Example: empty items with Idle exhausted emit nothing here, while empty items with
            // Idle not exhausted go to the placeholder branch.
            if (!items.isEmpty() || state !is PagingState.Idle || state.exhausted) {
                if (!items.isEmpty()) {
                    collector.emit(items)
                }
            } else {
                // Nothing loaded yet: show the placeholder after a short wait.
                delay(250)
                val load = CoroutineLauncher.load(FilterKind.placeholder)
                collector.emit(load)
            }
        }
    }
}
