/*
 * Hosts the app's navigation graph under a toolbar and a bottom navigation bar, and sends the user
 * to store selection when no store is set. onCreate takes the NavController from the nav_host
 * fragment and wires both bars to it. Every bottom-bar selection or reselection first goes through
 * forcedCheck, which launches StoreSelectActivity at most once per activity instance. A
 * destination listener, registered in onCreate and removed in onDestroy, shows the favorites tabs
 * and switches the hide-on-scroll behaviours to suit each screen.
 */
package com.pelsarix.pelsarix.views

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isVisible
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import app.core.ui.databinding.ActivityMainBinding
import com.pelsarix.pelsarix.App
import com.pelsarix.pelsarix.R
import com.pelsarix.pelsarix.utils.AppbarHideOnScrollBehaviour
import com.pelsarix.pelsarix.utils.BottomNavHideOnScrollBehaviour
import com.pelsarix.pelsarix.views.release.ReleaseCalendarFrag
import com.pelsarix.pelsarix.views.splash.StoreSelectActivity

class MainViewAc : AppCompatActivity() {
    companion object {
        /**
         * Used as the zero translationY the bars animate back to, so they are fully on screen
         * again once hide-on-scroll is turned off.
         */
        private const val DEFAULT_INDEX = 0
    }

    /**
     * Built on first access, which is setContentView in onCreate; the lazy mode has no locking, so
     * it must only be touched on the main thread.
     */
    val binding: ActivityMainBinding by lazy(LazyThreadSafetyMode.NONE) { BindingFactory(this).invoke() }
    /**
     * Assigned in onCreate; onDestroy, onOptionsItemSelected and the bar listeners all assume that
     * has already happened.
     */
    private lateinit var navHost: NavHostFragment

    override fun attachBaseContext(context: Context?) {
        super.attachBaseContext(App.initialize(context))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        navHost =
            supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment

        // True only when App.getStore found no store while the activity was being created; the
        // forcedCheck lambda captures and changes it.
        var storeSelectPending = App.getStore(this) == null
        // Opens the store selection once when no store is set; returns true if it did
        val forcedCheck = {
            if (storeSelectPending) {
                // Cleared before launching, so every later tap navigates normally.
                storeSelectPending = false
                StoreSelectActivity.launch(
                    this@MainViewAc, StoreSelectActivity.LaunchType.Forced,
                )
                true
            } else {
                false
            }
        }
        // The toolbar shows no up arrow on these destinations.
        val topLevelSet = setOf(
            R.id.main_nav_release, R.id.main_nav_fav, R.id.main_nav_brirabex,
            R.id.main_nav_news, R.id.main_nav_product_detail
        )

        val appBarConfiguration =
            AppBarConfiguration.Builder(topLevelSet).setFallbackOnNavigateUpListener { false }
                .build()
        binding.mainToolbar.setupWithNavController(
            NavHostFragment.findNavController(navHost),
            appBarConfiguration
        )
        setSupportActionBar(binding.mainToolbar)


        binding.mainNavigation.setupWithNavController(
            NavHostFragment.findNavController(navHost)
        )
        // Tapping the current tab again navigates to that tab when the entry returned by d() is
        // null or belongs to another destination, hiding the keyboard first. When it is already
        // the release tab, the calendar scrolls to the current entry instead.
        binding.mainNavigation.setOnNavigationItemReselectedListener {

            //Ignore if forced
            if (forcedCheck()) {
                return@setOnNavigationItemReselectedListener
            }
            val currentDest = navHost.findNavController().d()
            if (currentDest == null || currentDest.destination?.id != it.itemId) {
                (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                    binding.mainNavigation.windowToken,
                    0
                )
                navHost.findNavController().navigate(it.itemId, null, null)
            } else if (currentDest.destination?.id == R.id.main_nav_release) {
                // Only the nav host's first child fragment is checked, and the scroll happens only
                // when it is a ReleaseCalendarFrag.
                val fragment =
                    navHost.childFragmentManager.fragments.let { if (it.isNotEmpty()) navHost.childFragmentManager
                        .fragments.get(0) else null }
                if (fragment != null && fragment is ReleaseCalendarFrag) {
                    fragment.scrollToCurrent()
                }
            }
        }
        // Returning false leaves the item unhighlighted. A forced store check swallows the tap
        // this way, and product detail navigates without being marked selected.
        binding.mainNavigation.setOnNavigationItemSelectedListener {
            if (forcedCheck()) {
                return@setOnNavigationItemSelectedListener false
            }
            navHost.findNavController().navigate(it.itemId, null, null)
            it.itemId != R.id.main_nav_product_detail
        }

        NavHostFragment.findNavController(navHost).addOnDestinationChangedListener(destinationListener)
    }


    /**
     * This is a property initialiser, so it already exists when onCreate registers it.
     */
    private val destinationListener = NavController.OnDestinationChangedListener { _, dest, _ ->

        when (dest.id) {

            // Product detail leaves the tab visibility and scroll behaviours as the previous
            // destination set them.
            R.id.main_nav_product_detail -> {
            }
            R.id.main_nav_brirabex,
            R.id.main_nav_news,
            R.id.main_nav_release -> {
                binding.favoritesTabs.isVisible = false
                setHideOnScroll(true)
            }
            R.id.main_nav_fav -> {
                binding.favoritesTabs.isVisible = true
                setHideOnScroll(true)
            }

            // For example, going from release to search removes both behaviours and animates both
            // bars back to 0, so a bar that was scrolled away reappears.
            R.id.main_nav_settings,
            R.id.main_nav_search -> {
                binding.favoritesTabs.isVisible = false
                setHideOnScroll(false)
                binding.mainAppbar.animate()?.translationY(DEFAULT_INDEX.toFloat())
                binding.mainNavigation.animate()?.translationY(DEFAULT_INDEX.toFloat())
            }

            else -> {
                binding.favoritesTabs.isVisible = false
                setHideOnScroll(false)
                binding.mainAppbar.animate()?.translationY(DEFAULT_INDEX.toFloat())
                binding.mainNavigation.animate()?.translationY(DEFAULT_INDEX.toFloat())
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the listener, so the controller stops calling back into this destroyed
        // activity.
        NavHostFragment.findNavController(navHost).removeOnDestinationChangedListener(destinationListener)
    }


    override fun onNewIntent(newintent: Intent) {
        super.onNewIntent(newintent)
        // Stores the new intent, so later reads of intent see the latest one.
        intent = newintent
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            // The toolbar's home button returns whatever i() on the controller reports.
            navHost.findNavController().i()
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    class BindingFactory(private val activity: AppCompatActivity) : () -> ActivityMainBinding {
        override fun invoke() = activity.layoutInflater.inflate(R.layout.ac_main_view, null, false)
            .let { ActivityMainBinding.bind(it) }
    }

    /**
     * Attaches or detaches the hide-on-scroll behaviours by replacing each bar's CoordinatorLayout
     * behavior, then calls requestLayout so the new params apply. The casts require both bars to
     * be direct children of a CoordinatorLayout.
     */
    fun setHideOnScroll(toggle: Boolean) {

        binding.mainAppbar.apply {
            (layoutParams as CoordinatorLayout.LayoutParams).apply {
                if (toggle) {
                    behavior = AppbarHideOnScrollBehaviour()
                } else {
                    behavior = null
                }
            }
            requestLayout()
        }

        binding.mainNavigation.apply {
            (layoutParams as CoordinatorLayout.LayoutParams).apply {
                if (toggle) {
                    behavior = BottomNavHideOnScrollBehaviour()
                } else {
                    behavior = null
                }
            }
            requestLayout()
        }
    }


}
