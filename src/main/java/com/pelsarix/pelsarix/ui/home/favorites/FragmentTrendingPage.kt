/*
 * Shows a paged grid of trending products, sends item taps to product-detail navigation and lets
 * each item toggle an alarm. In onViewCreated the adapter reads from viewModel.pager, and the
 * grid's span count and span lookup are shared with that adapter. Each emission of pagedProducts
 * becomes a list of TrendingItem rows that all share one alarm callback. Paging is reset and asked
 * to append only after that collector is set up, and view-model events then go to a snackbar
 * handler.
 */
package com.pelsarix.pelsarix.ui.home.favorites

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di.ProductDetailNavAction
import adapters.TrendingAdapter
import analytics.AnalyticsService
import com.pelsarix.pelsarix.databinding.FragmentFavoritesPageBinding
import com.pelsarix.pelsarix.services.AlarmScheduler
import dagger.hilt.android.AndroidEntryPoint
import app.data.dao.TrendingSnackbarHandler
import javax.inject.Inject
import kotlinx.coroutines.launch
import listeners.TrendingRefreshListener
import logging.ErrorLogger
import events.AppEventBus as NavigationReferenceHolder
import app.offering.FullProduct
import trending.TrendingItem
import app.favorites.TrendingViewModel
import app.ui.util.collectEvents
import app.ui.util.collectFlowInUi
import app.ui.util.toggleAlarm
import app.ui.util.viewBinding

@AndroidEntryPoint
class FragmentTrendingPage : Hilt_FragmentTrendingPage() {

    @Inject
    lateinit var mainNavGraph: NavigationReferenceHolder

    @Inject
    lateinit var alarmService: AlarmScheduler

    @Inject
    lateinit var analyticsService: AnalyticsService


    private val ui by viewBinding(FragmentFavoritesPageBinding::bind)

    internal val viewModel: TrendingViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        analyticsService.logScreenView(this)

        // PREVENT_WHEN_EMPTY holds back scroll-position restoration until the adapter has items,
        // so a saved position is not lost on the empty first frame.
        val adapter = TrendingAdapter(viewModel.pager).also { trenAdapter ->
            trenAdapter.stateRestorationPolicy =
                RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        }

        ui.recyclerView.run {

            this.adapter = adapter

            (layoutManager as GridLayoutManager).run {
                // The adapter's span lookup must use the same span count as the grid it sizes.
                adapter.spanCount = this.spanCount
                this.spanSizeLookup = adapter.spanSizeLookup
            }

            // With no item animator, resubmitted lists redraw without change animations.
            this.itemAnimator = null
            adapter.setOnItemClickListener { item, _ ->
                when (item) {
                    is TrendingItem -> {
                        // findNavController throws IllegalStateException when the fragment has no
                        // NavController, so a tap on a detached fragment is reported instead of
                        // navigating.
                        try {
                            findNavController()
                            mainNavGraph.execute(ProductDetailNavAction(item.productId))
                        } catch (e: Exception) {
                            ErrorLogger.report(e)
                        }
                    }
                }
            }

        }

        // Launched in lifecycleScope, so a pending toggle is cancelled when the fragment is
        // destroyed.
        val alarmAction: (FullProduct) -> Unit = { drop ->
            lifecycleScope.launch {
                toggleAlarm(drop, alarmService, mainNavGraph)
            }
        }

        collectFlowInUi(viewModel.pagedProducts) {

            // Each element pairs a product with its favorite flag.
            val newItems = it.map { item ->
                val drop = item.first
                val isFavorite = item.second
                TrendingItem(drop, isFavorite, alarmAction)
            }

            adapter.submitItems(newItems)
        }

        ui.refreshLayout.setOnRefreshListener(TrendingRefreshListener(this))

        // Runs on each view creation, so reset always comes before the first append request.
        viewModel.pager.run {
            reset()
            requestAppend()
        }

        collectEvents(viewModel.eventChannel, TrendingSnackbarHandler(this))
    }
}
