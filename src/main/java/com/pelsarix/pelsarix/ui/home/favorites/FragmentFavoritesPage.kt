/*
 * Shows the user's favorite products in a grid and reacts to the view model's updates. When the
 * view is created, onViewCreated builds a Groupie adapter holding one section, which starts with a
 * spacer, and links the adapter's span sizes to the grid. A click on a favorite opens its product
 * detail through the event bus. Each product emission rebuilds that section, and view model events
 * go to a snackbar handler.
 */
package com.pelsarix.pelsarix.ui.home.favorites

import androidx.navigation.fragment.NavHostFragment as FragmentNavigation
import logging.ErrorLogger
import app.di.ProductDetailNavAction
import favorites.FavoriteItem
import app.favorites.FavoritesViewModel
import app.offering.FullProduct
import app.ui.util.collectEvents
import app.ui.util.collectFlowInUi
import app.ui.util.toggleAlarm
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import analytics.AnalyticsService
import com.pelsarix.pelsarix.R
import com.pelsarix.pelsarix.databinding.FragmentFavoritesPageBinding
import com.pelsarix.pelsarix.services.AlarmScheduler
import dagger.hilt.android.AndroidEntryPoint
import app.data.dao.FavoritesSnackbarHandler
import javax.inject.Inject
import kotlinx.coroutines.launch
import events.AppEventBus
import app.ui.util.viewBinding
import productitems.SpacerItem
import com.xwray.groupie.GroupieAdapter as ItemAdapter
import com.xwray.groupie.OnItemClickListener as ItemClickListener
import com.xwray.groupie.Section as ItemSection

/**
 * Favorites screen.
 */
@AndroidEntryPoint
class FragmentFavoritesPage : Hilt_FragmentFavoritesPage() {

  @Inject
  lateinit var analyticsService: AnalyticsService

  @Inject
  lateinit var mainNavGraph: AppEventBus

  @Inject
  lateinit var alarmService: AlarmScheduler

  /**
   * Resolves to this fragment, so the view model below is scoped to the fragment's own store.
   */
  private val owner: ViewModelStoreOwner by lazy(LazyThreadSafetyMode.NONE) {
    this
  }
  private val viewModel: FavoritesViewModel by viewModels(ownerProducer = { owner })

  private val binding by viewBinding(FragmentFavoritesPageBinding::bind)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    analyticsService.trackScreen(this)

    val adapter = ItemAdapter()
    val favoritesSection = ItemSection()
    adapter.add(favoritesSection)
    favoritesSection.add(SpacerItem(R.dimen.spacing_horizontal_list_left_16, 0.4f))

    binding.recyclerView.adapter = adapter

    // Casts the layout manager set on the RecyclerView, which must be a GridLayoutManager or this
    // throws ClassCastException.
    val layoutManager = binding.recyclerView.layoutManager as GridLayoutManager
    // The adapter needs the grid's span count so its span lookup can give each item its width.
    adapter.spanCount = layoutManager.spanCount
    layoutManager.spanSizeLookup = adapter.spanSizeLookup

    binding.recyclerView.itemAnimator = null

    adapter.onItemClickListener = ItemClickListener { item, _ ->
      if (item is FavoriteItem) {
        // navigates only when a NavController can be found; failures are logged
        try {
          FragmentNavigation.findNavController(this)
          mainNavGraph.navigate(ProductDetailNavAction(item.productId))
        } catch (e: Exception) {
          ErrorLogger.logError(e)
        }
      }
    }

    // Runs in the fragment's lifecycleScope, so a pending toggle is cancelled when the fragment is
    // destroyed.
    val alarmAction: (FullProduct) -> Unit = { product ->
      lifecycleScope.launch {
        toggleAlarm(this@FragmentFavoritesPage, product, alarmService, mainNavGraph)
      }
    }

    binding.refreshLayout.isEnabled = false

    // Each emission is read as product and price pairs, and every pair becomes one FavoriteItem
    // sharing the same alarmAction.
    collectFlowInUi(viewModel.products) { favProductMap ->
      val productItems = favProductMap.map { (product, price) ->
        FavoriteItem(product, price, alarmAction)
      }
      // Section.update diffs the new list against the section's current items.
      favoritesSection.update(productItems)
    }

    collectEvents(viewModel.eventChannel, FavoritesSnackbarHandler(1, this))
  }

}
