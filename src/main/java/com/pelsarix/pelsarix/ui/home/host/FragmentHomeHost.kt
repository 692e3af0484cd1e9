/*
 * Hosts the home screen's nested navigation graph and wires the toolbar and bottom navigation bar
 * to its NavController. On Android 13 and later it first asks for the notification permission if
 * that is not yet granted. The toolbar menu is inflated before the alarm-state flow is collected,
 * because that collector hides or shows the menu's first item. The bottom bar's selection can also
 * be changed from outside through `eventEmitter`. The destination listener is removed when the
 * view is destroyed, because the controller lives longer than the view.
 */
package com.pelsarix.pelsarix.ui.home.host

import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import events.AppEventBus
import events.ListenerRegistry
import app.home.host.AlarmCollector
import app.home.host.BackStackListener
import app.home.host.HomeHostViewModel
import app.home.host.NavItemSelectedListener
import app.home.host.NavReselectListener
import app.home.host.ToolbarMenuListener
import app.ui.util.collectFlowInUi as collectFlow
import events.observe
import app.ui.util.viewBinding
import com.pelsarix.pelsarix.R
import databinding.FragmentHomeHostBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class FragmentHomeHost :
    Hilt_FragmentHomeHost(R.layout.fragment_home_host) {

    val ui: FragmentHomeHostBinding by viewBinding(FragmentHomeHostBinding::bind)

    @Inject
    lateinit var eventEmitter: ListenerRegistry<NavigationDestination>
    @Inject
    lateinit var navigator: AppEventBus
    private val viewModel: HomeHostViewModel by viewModels()

    // Permission Launcher
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { }

    /**
     * Clears the activity's support action bar once this view is gone; if the host is not an
     * AppCompatActivity, the safe cast skips the call.
     */
    override fun onDestroyView() = super.onDestroyView().also { (activity as? AppCompatActivity)?.setSupportActionBar(null) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older versions request
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (requireContext().checkSelfPermission(
                android.Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED)
            permissionLauncher.launch(android.Manifest.permission.POST_NOTIFICATIONS)

        }

        // Set up Navigation Controller
        val navHost = childFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val navController = navHost.navController

        // Load Toolbar Menu
        ui.toolbar.run {
            inflateMenu(R.menu.toolbar_menu)
            setOnMenuItemClickListener(ToolbarMenuListener(this@FragmentHomeHost))
        }

        // Hide the first menu item while the alarm state is set
        collectFlow(viewModel.alarmStateFlow) { alarmState ->
            val toShow = !alarmState
            // Index 0 depends on the menu having been inflated above; if that menu had no items,
            // getItem would throw.
            ui.toolbar.menu.getItem(0).isVisible = toShow
        }

        // The nav host's controller outlives this view, so the listener goes with the view.
        val backStackListener = BackStackListener(this)
        navController.addOnDestinationChangedListener(backStackListener)
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) navController.removeOnDestinationChangedListener(backStackListener)
        })

        // Set up bottom navigation bar
        ui.bottomNav.setupWithNavController(navController)

        // Set after setupWithNavController, so it replaces the item-selected listener that call
        // installed and item taps go through NavItemSelectedListener.
        ui.bottomNav.setOnItemSelectedListener(NavItemSelectedListener(navController))
        ui.bottomNav.setOnItemReselectedListener(NavReselectListener(navHost))

        // Setting selectedItemId fires the item-selected listener, so a SelectTab event navigates
        // just as a tap on that tab would.
        collectFlow(eventEmitter.flow) { dest ->
            when (dest) {
                is NavigationDestination.SelectTab -> ui.bottomNav.selectedItemId = dest.item
            }
        }

        observe(this, viewModel.eventEmitter, AlarmCollector(this))
    }

}
