/*
 * Shows news posts in a RecyclerView with swipe-to-refresh, backed by NewsPageViewModel. The view
 * model's pager goes into the adapter, and every list emitted by postsFlow is submitted to it.
 * Refresh gestures and the view model's events are handled through members of the base class.
 */
package com.pelsarix.pelsarix.ui.home.news

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.home.news.CallbackAdapter
import app.home.news.ItemDiffCallback
import app.home.news.NewsPageViewModel
import app.home.news.PostListAdapter
import app.ui.util.collectFlowInUi as collectFlow
import app.ui.util.viewBinding
import com.pelsarix.pelsarix.R
import com.pelsarix.pelsarix.databinding.FragmentNewsBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * Fragment which displays a list of news items.
 */
@AndroidEntryPoint
class FragmentNewsPage : Hilt_FragmentNewsPage(R.layout.fragment_news) {

    /**
     * Set at construction, so the flag is already false before any lifecycle callback runs.
     */
    init {
        autoRefresh = false
    }

    private val viewModel: NewsPageViewModel by viewModels()

    override val ui: FragmentNewsBinding by viewBinding(FragmentNewsBinding::bind)

    // Creates adapter
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val paged = viewModel.pager

        val imageDiff = ItemDiffCallback()
        val adapter = PostListAdapter(imageDiff, paged)
        // The RecyclerView waits until the adapter has items before it restores the saved scroll
        // position, so the position survives the first, empty state.
        adapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY

        ui.list.run {
            this.adapter = adapter
            // With no animator, submitted changes appear at once and are not animated.
            itemAnimator = null
        }

        ui.swipeRefresh.setOnRefreshListener(CallbackAdapter(this))

        // Each emitted list replaces the adapter's content.
        collectFlow(viewModel.postsFlow) {
            adapter.submit(it)
        }

        collectEvents(viewModel.eventEmitter)
    }

}
