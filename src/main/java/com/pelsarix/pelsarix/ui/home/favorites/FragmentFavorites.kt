/*
 * Sets up the favorites screen as a tabbed pager. A page adapter fills the view pager, and a tab
 * mediator, given a tab configuration built from this fragment, keeps the tab strip and the pages
 * in step.
 */
package com.pelsarix.pelsarix.ui.home.favorites

import android.os.Bundle
import android.view.View
import com.google.android.material.tabs.TabLayoutMediator
import com.pelsarix.pelsarix.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentFavoritesBinding
import favorites.FavoritesTabConfiguration
import app.ui.util.viewBinding

@AndroidEntryPoint
class FragmentFavorites : Hilt_FragmentFavorites(R.layout.fragment_favorites) {

    override val ui: FragmentFavoritesBinding by viewBinding(this, FragmentFavoritesBinding::bind)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter has to be set before attach(), because TabLayoutMediator throws if the pager
        // has no adapter yet.
        ui.viewPager.adapter = FavoritesPageAdapter(this)
        TabLayoutMediator(
            ui.tabs,
            ui.viewPager,
            FavoritesTabConfiguration(this)
        ).attach()
    }
}
