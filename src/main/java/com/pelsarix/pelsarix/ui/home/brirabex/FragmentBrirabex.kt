/*
 * Shows a list from the view model in a RecyclerView. The adapter pages through viewModel.pager
 * and is refilled with each emission of viewModel.state. Swipe-to-refresh is handed to a
 * RefreshListener built from this fragment, and errors from errorChannel go through observeFlow.
 */
package com.pelsarix.pelsarix.ui.home.brirabex

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.brirabex.BrirabexAdapter
import app.brirabex.BrirabexItemCallback
import app.brirabex.BrirabexViewModel
import app.home.host.RefreshListener
import app.ui.util.collectFlowInUi
import com.pelsarix.pelsarix.R
import com.pelsarix.pelsarix.databinding.FragmentBrirabexBinding
import com.pelsarix.pelsarix.ui.FragmentBase
import dagger.hilt.android.AndroidEntryPoint
import viewbinding.viewBinding

@AndroidEntryPoint
class FragmentBrirabex : Hilt_FragmentBrirabex(R.layout.fragment_brirabex) {

    private val viewModel: BrirabexViewModel by viewModels()

    override val ui by viewBinding(FragmentBrirabexBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val brirabexAdapter = BrirabexAdapter(
            diffCallback = BrirabexItemCallback(),
            asyncList = viewModel.pager,
        ).apply {
            // PREVENT_WHEN_EMPTY holds back a saved scroll position until the adapter has items,
            // so the position isn't applied to an empty list and lost before data arrives.
            stateRestorationPolicy =
                RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        }
        ui.recyclerView.adapter = brirabexAdapter
        ui.swipeRefresh.setOnRefreshListener(RefreshListener(this))

        // Each emitted list replaces what the adapter shows through submit.
        collectFlowInUi(viewModel.state) { items ->
            brirabexAdapter.submit(items)
        }

        observeFlow(viewModel.errorChannel)
    }
}
