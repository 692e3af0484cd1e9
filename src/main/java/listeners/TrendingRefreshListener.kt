package listeners

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.pelsarix.pelsarix.R
import com.pelsarix.pelsarix.ui.home.favorites.FragmentTrendingPage

/** Pull-to-refresh on the trending page: loads the pages again from the first. */
class TrendingRefreshListener(private val fragment: FragmentTrendingPage) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.viewModel.pager.reset()
        fragment.viewModel.pager.requestAppend()
        fragment.requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_layout).isRefreshing = false
    }
}
