/*
 * Adds a banner item to the release list for a single chunk of paged items, either first or last
 * depending on the current sort mode. The banner comes from the view model's shared deferred
 * fetch, and clicking it emits a web view navigation action for the banner's URL.
 */
package app.releases

import app.product.BannerEntity
import app.product.ReleaseSortMode
import com.pelsarix.pelsarix.ui.webview.WebViewArgs
import app.di.WebViewNavAction
import pagination.ChunkItem

internal class BannerFlowLambda(
    private val viewModel: ReleasesViewModel,
) : suspend (ChunkItem<*>, List<ReleaseItem>) -> List<ReleaseItem> {

    override suspend operator fun invoke(
        event: ChunkItem<*>,
        items: List<ReleaseItem>
    ): List<ReleaseItem> {
        // The banner goes into one chunk only: on top for the first mode, at the end for the other.
        val (desiredOffset, insertTop) = when (viewModel.sortState.value) {
            ReleaseSortMode.CreatedAt -> 0 to true
            // With ReleaseAt only a chunk whose index is -1 matches; with CreatedAt only index 0
            // matches.
            ReleaseSortMode.ReleaseAt -> -1 to false
        }
        // Every other chunk is returned unchanged without waiting for the banner.
        if (event.index != desiredOffset) return items
        val out = mutableListOf<ReleaseItem>()
        // Suspends until the shared banner fetch completes; once it has, later calls get the same
        // result at once.
        val banner = viewModel.bannerState.await()
        // A null banner leaves the chunk as it was, though it is still copied into a new list.
        if (banner == null) {
            // no banner available
            out.addAll(items)
        } else {
            if (insertTop) {
                out.add(ReleaseItem.BannerItem(::onBannerClick, banner))
                out.addAll(items)
            } else {
                out.addAll(items)
                out.add(ReleaseItem.BannerItem(::onBannerClick, banner))
            }
        }
        return out
    }

    /**
     * Passed into every BannerItem as its click callback.
     */
    private fun onBannerClick(bannerItem: BannerEntity) {
        viewModel.mainNavEmitter.emit(
            WebViewNavAction(
                WebViewArgs.UrlArgs(url = bannerItem.url)
            )
        )
    }
}
