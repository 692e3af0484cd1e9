/*
 * Shows a paged list of releases in a RecyclerView that switches between a single-column list and
 * a two-column grid. The view model supplies the items, the empty-state flag, alarm requests and
 * the layout mode as flows collected through collectFlowInUi. The adapter also gets the view
 * model's pager. The layout manager's state is saved on pause and restored on resume.
 * scrollToHeader jumps to the first banner item, or restarts paging when there is none.
 */
package com.pelsarix.pelsarix.ui.home.releases

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import app.releases.ItemDiffCallback
import app.releases.LayoutMode
import app.releases.ReleaseItem
import app.releases.ReleaseItemAdapter
import app.releases.ReleasesClickListener
import app.releases.ReleasesSpanSizeLookup
import app.releases.ReleasesViewModel
import app.releases.SortClickListener
import app.releases.ClickDispatcher
import app.ui.util.collectFlowInUi
import app.ui.util.toggleAlarm
import com.pelsarix.pelsarix.R
import com.pelsarix.pelsarix.services.AlarmScheduler
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentReleasesBinding
import javax.inject.Inject
import events.AppEventBus
import app.ui.util.viewBinding

@AndroidEntryPoint
class FragmentReleases : Hilt_FragmentReleases(R.layout.fragment_releases) {

    override val ui: FragmentReleasesBinding by viewBinding(FragmentReleasesBinding::bind)

    @Inject
    lateinit var mainNavGraph: AppEventBus

    @Inject
    lateinit var alarmService: AlarmScheduler

    val viewModel: ReleasesViewModel by viewModels()

    /**
     * Holds the layout manager's state from onPause until onResume; it is null before the first
     * pause, so the first resume restores nothing.
     */
    private var savedLayoutState: Parcelable? = null


    override fun onPause() {
        super.onPause()
        // If the recycler has no layout manager at this point, the saved state becomes null and
        // the next resume skips restoring.
        savedLayoutState = ui.recycler.layoutManager?.onSaveInstanceState()
    }

    override fun onResume() {
        super.onResume()
        savedLayoutState?.let { ui.recycler.layoutManager?.onRestoreInstanceState(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setHasOptionsMenu(true)

        val diffCallback = ItemDiffCallback()

        val adapter = ReleaseItemAdapter(diffCallback, viewModel.productPager)



        // PREVENT_WHEN_EMPTY holds back scroll-state restoration until the adapter has items, so a
        // saved position is not applied to a still-empty list before the first submitList.
        adapter.stateRestorationPolicy =
            RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY


        ui.recycler.adapter = adapter
        ui.recycler.itemAnimator = null

        collectFlowInUi(viewModel.calendarFlow){ adapter.submitList(it) }
        collectFlowInUi(viewModel.showNoContentMessage){
            ui.empty.root.visibility = if (it) View.VISIBLE else View.GONE
        }
        ui.empty.button.setOnClickListener(ClickDispatcher(0, this))
        ui.sortButton.setOnClickListener(SortClickListener(this, 0))
        viewModel.events.observeFlow()
        collectFlowInUi(viewModel.alarmEmitter.flow){ product ->
            toggleAlarm(product, alarmService, mainNavGraph)
        }
        // Each layout mode builds a new layout manager, and assigning it replaces the old one
        // along with its scroll position; the toggle's text and icon are updated to match the
        // mode.
        collectFlowInUi(viewModel.prefsState){ layout ->
            ui.recycler.layoutManager = when(layout ){
                LayoutMode.List -> {
                    ui.layoutToggle.setText(R.string.layout_timeline)
                    ui.layoutToggle.setIconResource(R.drawable.ic_baseline_table_rows_24)

                    LinearLayoutManager(requireContext())

                }

                LayoutMode.Grid -> {
                    ui.layoutToggle.setText(R.string.layout_grid)
                    ui.layoutToggle.setIconResource(R.drawable.ic_baseline_grid_on_24)

                    // Two spans per row; ReleasesSpanSizeLookup decides how many spans each item
                    // takes.
                    val layoutManager = GridLayoutManager(requireContext(), 2)
                    layoutManager.spanSizeLookup = ReleasesSpanSizeLookup(this)
                    layoutManager
                }
            }
        }
        ui.layoutToggle.setOnClickListener(ReleasesClickListener(0, this))
    }

    // Scrolls to the first banner item; if there is none, reloads the list from the start.
    fun scrollToHeader(view: RecyclerView) {
        // Throws when the recycler's adapter is null or is not a ReleaseItemAdapter.
        val adapter = view.adapter as? ReleaseItemAdapter ?: throw IllegalArgumentException("Required value was null.")
        val list = adapter.currentList

        // Linear search for the first BannerItem: for a list [other, banner, banner] it ends with
        // index 1, and it stays -1 for an empty list or one without banners.
        var index = -1
        for (i in list.indices) {
            if (list[i] is ReleaseItem.BannerItem) {
                index = i
                break
            }
        }
        if (index < 0) {
            // The reset comes before requestAppend so that the append loads from the start rather
            // than continuing after the current items.
            viewModel.productPager.reset()
            viewModel.productPager.requestAppend()
        } else {
            val smoothScroller = TopSmoothScroller(view.context)
            smoothScroller.targetPosition = index
            // Without a layout manager no scroll happens.
            view.layoutManager?.startSmoothScroll(smoothScroller)
        }
    }

    /**
     * SNAP_TO_START lines the target item's top up with the top of the list instead of scrolling
     * only as far as needed to make it visible.
     */
    class TopSmoothScroller(context: Context) : LinearSmoothScroller(context) {
        override fun getVerticalSnapPreference(): Int {
            return SNAP_TO_START
        }
    }
}
