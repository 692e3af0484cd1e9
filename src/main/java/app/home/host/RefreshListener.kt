package app.home.host

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.brirabex.BrirabexViewModel
import com.pelsarix.pelsarix.ui.home.brirabex.FragmentBrirabex
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import pagination.LoadState

/** Pull to refresh on the grailarm feed: the feed starts again from its first page. */
class RefreshListener(private val fragment: FragmentBrirabex) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        // The fragment's own view model (the one its viewModels() delegate holds).
        val pager = ViewModelProvider(fragment)[BrirabexViewModel::class.java].pager
        pager.reset()
        pager.loadNext()
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            // The spinner stays until the first page has loaded or failed.
            pager.isAppendLoading.first { it !is LoadState.Loading }
            fragment.ui.swipeRefresh.isRefreshing = false
        }
    }
}
