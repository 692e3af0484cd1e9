/*
 * Edits one search filter in a bottom sheet; the filter argument picks the title and which
 * sections appear: a query field (brand, model, colour, size), the option list (those four and
 * sort) and the price fields, while Sale shows only title, clear and count. Edits go to
 * BottomSheetSearchViewModel through applyFilter, clearFilter and the query flows, and the sheet
 * draws its option and count flows back from it. The dialog's show listener sets
 * bottomSheetBehavior.
 */
package com.pelsarix.pelsarix.ui.home.search

import analytics.AnalyticsService
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry
import app.search.BottomSheetShowListener
import app.search.FragmentBottomSheetSearchArgs
import app.ui.filter.FilterItem
import app.ui.util.ConfigValueProvider
import app.ui.util.OptionsValueProvider
import app.ui.util.SearchNavControllerProvider
import app.ui.util.SearchSheetResultProvider
import app.ui.util.collectFlowInUi
import app.ui.util.viewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.pelsarix.pelsarix.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentBottomSheetSearchBinding
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import listadapter.ListItemAdapter

/**
 * The sheet a search filter chip opens (argument "filter"): the options of that filter as rows (a
 * checked row applies; sort, brand, model, colour, size), with a search field for the longer lists,
 * or the price range (apply, then close); clear resets the filter; the result count of the search.
 * It shares FragmentSearch's view model, kept on the main_nav_graph entry of their NavController.
 */
@AndroidEntryPoint(BottomSheetDialogFragment::class)
class FragmentBottomSheetSearch : Hilt_FragmentBottomSheetSearch(R.layout.fragment_bottom_sheet_search) {

    @Inject
    lateinit var analyticsService: AnalyticsService

    /** The sheet's behaviour, set when the dialog shows (BottomSheetShowListener). */
    @JvmField
    var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>? = null

    /**
     * Resolved on first use and shared by the three providers below, so the view model's store,
     * extras and factory all come from the same back-stack entry.
     */
    private val navGraphEntry = lazy(SearchNavControllerProvider(this) as () -> NavBackStackEntry)

    /**
     * Built lazily by createViewModelLazy from the three producers, each handed the same entry;
     * nothing is resolved until onViewCreated first reads it.
     */
    @Suppress("UNCHECKED_CAST")
    val viewModel: BottomSheetSearchViewModel by createViewModelLazy(
        BottomSheetSearchViewModel::class,
        ConfigValueProvider(navGraphEntry) as () -> ViewModelStore,
        OptionsValueProvider(navGraphEntry) as () -> CreationExtras,
        SearchSheetResultProvider(this, navGraphEntry) as () -> ViewModelProvider.Factory,
    )

    private val ui: FragmentBottomSheetSearchBinding by viewBinding(FragmentBottomSheetSearchBinding::bind)

    /**
     * The cast holds for a BottomSheetDialogFragment's dialog; the listener is set before the
     * dialog is returned, so it runs on the first show.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).also { dialog ->
            dialog.setOnShowListener(BottomSheetShowListener(dialog, this))
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analyticsService.logScreen(Bundle(0), "FragmentBottomSheetSearch")
        val filter = FragmentBottomSheetSearchArgs.fromBundle(requireArguments()).filter
        // The when has no else, so it must cover every FilterType; adding a type fails to compile
        // until it has a title here.
        ui.sheetTitle.setText(
            when (filter) {
                FilterType.Sort -> R.string.sort
                FilterType.Sale -> R.string.filter_sale
                FilterType.Brand -> R.string.filter_brand
                FilterType.Price -> R.string.filter_price
                FilterType.Model -> R.string.filter_model
                FilterType.Color -> R.string.filter_color
                FilterType.Size -> R.string.filter_size
            }
        )

        // Only brand, model, colour and size have a query flow; sort, sale and price get null,
        // which hides the search field below.
        val searchText: MutableStateFlow<String>? = when (filter) {
            FilterType.Brand -> viewModel.brandSearchQuery
            FilterType.Model -> viewModel.modelSearchQuery
            FilterType.Color -> viewModel.colorSearchQuery
            FilterType.Size -> viewModel.sizeSearchQuery
            else -> null
        }
        ui.sheetSearchLayout.isVisible = searchText != null
        if (searchText != null) {
            // The stored query is written before the listener is attached, so restoring it does
            // not echo back into the flow; a null editable is stored as empty.
            ui.sheetSearchText.setText(searchText.value)
            ui.sheetSearchText.doAfterTextChanged { searchText.value = it?.toString().orEmpty() }
        }

        val options: Flow<List<FilterItem>>? = when (filter) {
            FilterType.Sort -> viewModel.sortTypeOptions
            FilterType.Brand -> viewModel.brandOptions
            FilterType.Model -> viewModel.modelOptions
            FilterType.Color -> viewModel.colorOptions
            FilterType.Size -> viewModel.sizeOptions
            else -> null
        }
        ui.optionsList.isVisible = options != null
        if (options != null) {
            val adapter = ListItemAdapter()
            ui.optionsList.adapter = adapter
            ui.optionsList.itemAnimator = null
            // Only FilterItem rows apply; any other item type the adapter holds is ignored.
            adapter.setItemClickListener { item, _ -> if (item is FilterItem) viewModel.applyFilter(item.filter) }
            collectFlowInUi(options) { adapter.submitList(it) }
        }

        ui.priceLayout.isVisible = filter == FilterType.Price
        if (filter == FilterType.Price) {
            // Read once from the current selection to prefill the fields; a missing range or bound
            // shows as a blank field.
            val price = viewModel.selections.value.price
            ui.priceFrom.setText(price?.from?.toString().orEmpty())
            ui.priceTo.setText(price?.to?.toString().orEmpty())
            ui.priceApply.setOnClickListener {
                // Text that is blank or not a whole number becomes null; e.g. from "50" and to ""
                // give Filter.Price(50, null).
                applyPrice(ui.priceFrom.text?.toString()?.toIntOrNull(), ui.priceTo.text?.toString()?.toIntOrNull())
            }
        }

        // Clear resets the filter in the view model and keeps the sheet open; the price fields are
        // blanked by hand because they are not bound to the selection.
        ui.clearButton.setOnClickListener {
            viewModel.clearFilter(filter)
            if (filter == FilterType.Price) {
                ui.priceFrom.text = null
                ui.priceTo.text = null
            }
        }

        // hasMoreResults is read on each count emission, so the choice between the two strings
        // changes only when productCount emits.
        collectFlowInUi(viewModel.productCount) { count ->
            ui.resultCount.text = getString(
                if (viewModel.hasMoreResults()) R.string.filter_result_count_more else R.string.filter_result_count, count
            )
        }
    }

    /** The price range's apply: either bound may be empty; then the sheet closes. */
    private fun applyPrice(from: Int?, to: Int?) {
        viewModel.applyFilter(Filter.Price(from, to))
        // Unlike option rows, which apply and leave the sheet open, a price apply closes it.
        dismiss()
    }
}
