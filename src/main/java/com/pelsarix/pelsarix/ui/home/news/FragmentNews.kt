/*
 * Builds the news screen the same way as the favorites screen, and inflates that screen's layout
 * and binding. News pages fill the pager, and a listener built from this fragment ties the tabs to
 * them.
 */
package com.pelsarix.pelsarix.ui.home.news

import android.os.Bundle
import android.view.View
import com.google.android.material.tabs.TabLayoutMediator
import com.pelsarix.pelsarix.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentFavoritesBinding
import app.home.news.TabAndMenuListener
import viewbinding.viewBinding

@AndroidEntryPoint
class FragmentNews : Hilt_FragmentNews(R.layout.fragment_favorites) {

    override val ui: FragmentFavoritesBinding by viewBinding(this, FragmentFavoritesBinding::bind)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must come before attach(), which needs an adapter on the pager.
        ui.viewPager.adapter = NewsPageAdapter(this)
        TabLayoutMediator(
            ui.tabs,
            ui.viewPager,
            TabAndMenuListener(this@FragmentNews)
        ).attach()
    }
}
