/*
 * Runs the product search screen: a text query, filter buttons, a list of model filters and a grid
 * of results, all driven by one view model. Typing, filter taps and product taps go to the view
 * model, and its flows of selections, models, results, messages and one-shot events are collected
 * to redraw the views. The grid's scroll state is saved in a field on pause and reapplied on
 * resume.
 */
package com.pelsarix.pelsarix.ui.home.search

import analytics.AnalyticsService
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.util.viewBinding
import com.google.android.material.button.MaterialButton
import com.pelsarix.pelsarix.R
import com.pelsarix.pelsarix.databinding.FragmentSearchBinding
import com.pelsarix.pelsarix.services.AlarmScheduler
import dagger.hilt.android.AndroidEntryPoint
import filter.ModelItem
import javax.inject.Inject
import kotlinx.coroutines.flow.receiveAsFlow
import listadapter.ListItemAdapter
import events.AppEventBus as MainNavGraph
import product.ProductItem
import productlist.ProductAdapter
import app.ui.util.LinearSpacingItemDecoration
import app.ui.util.collectFlowInUi
import app.ui.util.collectMessages
import app.ui.util.showAlert
import app.ui.util.toggleAlarm

@AndroidEntryPoint(Fragment::class)
class FragmentSearch : Hilt_FragmentSearch(R.layout.fragment_search) {

    /**
     * Scoped to main_nav_graph, so every destination in that graph that asks for this type gets
     * the same instance, and query and filters outlive this fragment's view.
     */
    private val productSearchViewModel: BottomSheetSearchViewModel by hiltNavGraphViewModels(R.id.main_nav_graph)


    private val ui: FragmentSearchBinding by viewBinding(FragmentSearchBinding::bind)

    @Inject
    lateinit var mainNavGraph: MainNavGraph

    @Inject
    lateinit var analyticsService: AnalyticsService

    @Inject
    lateinit var alarmService: AlarmScheduler

    /**
     * Kept on the fragment rather than the view, so it survives the view being destroyed and
     * rebuilt while the fragment stays on the back stack.
     */
    private var listState: Parcelable? = null

    override fun onResume() {
        super.onResume()
        listState?.let {
            ui.resultsList.layoutManager?.onRestoreInstanceState(it)
        }
    }

    override fun onPause() {
        super.onPause()
        // Saved on every pause; onResume reapplies it to the layout manager of whatever view
        // exists then.
        listState = ui.resultsList.layoutManager?.onSaveInstanceState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analyticsService.logScreen(Bundle(0), "FragmentSearch")

        val adapter = ProductAdapter(productSearchViewModel.productActions)
        // The RecyclerView holds back restoring its scroll state until the adapter has items, so
        // an empty first frame does not throw away the saved position.
        adapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        ui.resultsList.adapter = adapter
        val layoutManager = ui.resultsList.layoutManager as GridLayoutManager
        // The adapter needs the grid's span count before its spanSizeLookup is installed, so this
        // assignment comes first.
        adapter.spanCount = layoutManager.spanCount
        layoutManager.spanSizeLookup = adapter.spanSizeLookup
        // Disabling the animator means resubmitted lists replace rows without change animations.
        ui.resultsList.itemAnimator = null

        // setup filter list
        val filterAdapter = ListItemAdapter()
        ui.filterList.adapter = filterAdapter
        ui.filterList.itemAnimator = null
        ui.filterList.addItemDecoration(LinearSpacingItemDecoration(R.dimen.filter_item_spacing))
        // Only ModelItem taps map to a filter; any other item type is ignored.
        filterAdapter.setItemClickListener { item, _ ->
            when (item) {
                is ModelItem -> productSearchViewModel.onFilterSelected(Filter.Model(item.model))
                else -> {}
            }
        }

        ui.searchLayout.editText?.apply {
            // The text is restored before the watcher is attached, so restoring does not send the
            // same query back to the view model. For a query "shoe", the cursor lands at 4, after
            // the last character.
            val query = productSearchViewModel.searchQuery.value
            setText(query)
            setSelection(query.length)

            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(searchText: Editable?) {
                    // Each edit sends the whole current text, not just the changed part.
                    searchText?.toString()?.let { string ->
                        productSearchViewModel.setSearchQuery(string)
                    }
                }
            })
        }

        // receiveAsFlow hands each channel element to only one collector, so an expand or collapse
        // request is applied once.
        collectFlowInUi(productSearchViewModel.appBarExpanded.channel.receiveAsFlow()) {
            ui.appBar.setExpanded(it)
        }

        // Every emission re-styles all buttons and re-registers their listeners, so the lambdas
        // always capture the newest selections.
        collectFlowInUi(productSearchViewModel.selections) { selections ->
            ui.sortButton.run {
                text = getString(selections.sort.displayRes)
                setOnClickListener { productSearchViewModel.onSortClicked() }
            }

            ui.brandButton.styleFilterButton(selections.brand != null)
            ui.brandButton.setOnClickListener { productSearchViewModel.onBrandClicked() }

            ui.modelButton.styleFilterButton(selections.model != null)
            ui.modelButton.setOnClickListener { productSearchViewModel.onModelClicked() }

            ui.priceButton.styleFilterButton(selections.price != null)
            ui.priceButton.setOnClickListener { productSearchViewModel.onPriceClicked() }

            ui.colorButton.styleFilterButton(selections.color != null)
            ui.colorButton.setOnClickListener { productSearchViewModel.onColorClicked() }

            ui.sizeButton.styleFilterButton(selections.size != null)
            ui.sizeButton.setOnClickListener { productSearchViewModel.onSizeClicked() }

            ui.saleButton.styleFilterButton(selections.sale != null)
            ui.saleButton.apply {
                if (selections.sale != null) {
                    setIconResource(R.drawable.category_sale)
                } else {
                    setIconResource(R.drawable.category_sale_unselected)
                }
                // The value passed is whether sale was selected in this emission; for example,
                // with sale set it passes true.
                setOnClickListener { productSearchViewModel.onSaleClicked(selections.sale != null) }
            }
        }

        collectFlowInUi(productSearchViewModel.models) { filters ->
            val items = filters.map { model ->
                ModelItem(model)
            }
            filterAdapter.submitList(items)
        }

        collectFlowInUi(productSearchViewModel.results) { items ->
            // hide the keyboard once new results arrive
            this@FragmentSearch.view?.let { fragmentView ->
                context?.let { currentContext ->
                    val inputMethodManager =
                        currentContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(fragmentView.windowToken, 0)
                }
            }
            adapter.submitList(items)
        }

        // Only ProductItem taps navigate, using the product's data id; other rows do nothing.
        adapter.setItemClickListener { item, _ ->
            when (item) {
                is ProductItem -> productSearchViewModel.navigateToProduct(item.product.data.id)
                else -> {}
            }
        }

        collectMessages(productSearchViewModel.messages) {
            showAlert(
                it.title,
                it.message
            )
        }

        // Each alarm event is handed to toggleAlarm with both the alarm scheduler and the event
        // bus.
        collectFlowInUi(productSearchViewModel.alarmEvents.channel.receiveAsFlow()) {
            toggleAlarm(
                product = it,
                service = alarmService,
                navigate = mainNavGraph
            )
        }
    }



    private fun MaterialButton.styleFilterButton(selected: Boolean) {
        // Deselecting builds a NORMAL variant with Typeface.create because calling setTypeface
        // with NORMAL on an already bold face would leave it bold.
        if (selected) setTypeface(typeface, Typeface.BOLD) else setTypeface(
            Typeface.create(typeface, Typeface.NORMAL),
            Typeface.NORMAL
        )
        // The outline is gBlue when a filter is active and gGray when it is not.
        strokeColor = if (selected) {
            ColorStateList.valueOf(context.getColor(R.color.gBlue))
        } else {
            ColorStateList.valueOf(
                context.getColor(R.color.gGray)
            )
        }
    }

    fun getViewModel() = productSearchViewModel
}
