/*
 * Lists countries, narrows them as the user types, and enables continue once one is picked: typing
 * and taps write into the view model's searchFilter and selectedCountry, while its items and
 * selectedCountry flows are collected back into the list and the button.
 */
package com.pelsarix.pelsarix.ui.countryselection

import android.os.Bundle
import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.search.ClickDispatcher
import com.pelsarix.pelsarix.R
import com.xwray.groupie.GroupieAdapter
import country.ui.CountryItem
import country.ui.CountrySelectionViewModel
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentCountrySelectionBinding
import kotlinx.coroutines.launch

/** The first screen: pick the country whose market the app shows, then continue. */
@AndroidEntryPoint
class FragmentCountrySelection : Hilt_FragmentCountrySelection(R.layout.fragment_country_selection) {

    /**
     * Bound on first access, which needs the view to exist, since requireView throws before
     * onCreateView.
     */
    override val ui by lazy(LazyThreadSafetyMode.NONE) { FragmentCountrySelectionBinding.bind(requireView()) }

    val viewModel by viewModels<CountrySelectionViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = GroupieAdapter()
        // Taps on rows that are not CountryItems are ignored.
        adapter.setOnItemClickListener { item, _ -> if (item is CountryItem) viewModel.selectedCountry.value = item.country }
        ui.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        ui.recyclerView.adapter = adapter
        ui.searchText.doAfterTextChanged { viewModel.searchFilter.value = it.toString() }
        ui.continueButton.setOnClickListener(ClickDispatcher(this, 2))
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collect does not return while collecting, so the items collection runs in its
                // own child coroutine, or the selection collection below would never start.
                launch { viewModel.items.collect { adapter.update(it) } }
                viewModel.selectedCountry.collect { ui.continueButton.isEnabled = it != null }
            }
        }
    }
}
