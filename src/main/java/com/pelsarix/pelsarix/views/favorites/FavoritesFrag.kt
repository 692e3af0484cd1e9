/*
 * Shows favorites as pages in a ViewPager linked to tabs held in the host MainViewAc's binding,
 * and offers the same activation menu item as BrirabexFrag. The pager state is saved to a
 * companion field when the view is destroyed. It is restored after a new tab adapter is attached.
 */
package com.pelsarix.pelsarix.views.favorites

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.pelsarix.pelsarix.R
import com.pelsarix.pelsarix.ui.favorites.FavoritesTabAdapter
import com.pelsarix.pelsarix.ui.favorites.FavoritesViewModel
import com.pelsarix.pelsarix.views.MainViewAc
import com.helpers.android.fragment.showActivationDialog
import d.h.a4

class FavoritesFrag : Fragment() {

    lateinit var viewModel: FavoritesViewModel
    lateinit var tabAdapter: FavoritesTabAdapter

    val uiDelegate = a4.F0(this, FavoritesBindingFactory)
    val ui by uiDelegate

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoped to this fragment, so a recreated view gets the same view model instance.
        viewModel = ViewModelProvider(this).get(FavoritesViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setHasOptionsMenu(true)
        return inflater.inflate(R.layout.favorites_frag, container, false)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.top_level_menu, menu)

        val brirabexActivateItem = menu.findItem(R.id.top_level_menu_brirabex_activate)
        brirabexActivateItem.isVisible = !viewModel.activationChecker.isActivated(viewModel.app.applicationContext)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.top_level_menu_brirabex_activate -> {
                showActivationDialog()
                true
            }
            else -> false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Shared by all FavoritesFrag instances, so the next view restores this pager state.
        pagerState = ui.favoritesViewpager.onSaveInstanceState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Throws ClassCastException if the host activity is not a MainViewAc.
        val parent = activity as MainViewAc
        val tabs = parent.binding.favoritesTabs
        // A new adapter is built for each view, using the child fragment manager so the pages
        // belong to this fragment.
        tabAdapter = FavoritesTabAdapter(childFragmentManager, requireContext())
        ui.favoritesViewpager.adapter = tabAdapter
        tabs.setupWithViewPager(ui.favoritesViewpager)

        // Restore pager state
        pagerState?.let { ui.favoritesViewpager.onRestoreInstanceState(it) }
    }

    companion object {
        // Restore the last scroll position when the fragment is recreated
        var pagerState: Parcelable? = null
    }
}
