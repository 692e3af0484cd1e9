/*
 * Hosts the app's navigation graph in one activity and shows the splash screen while it starts.
 * The view model supplies the start destination, and each new value rebuilds the graph from that
 * destination. Navigation requests from an event bus are carried out here, and any failure is
 * logged rather than thrown. The navigation state is saved under "nav_state" and read back when
 * the activity is recreated. On each resume, a detected language change offers to clear the cached
 * data and restart the app.
 */
package com.pelsarix.pelsarix.ui.main

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import base.BaseActivity
import com.pelsarix.pelsarix.R
import databinding.ActivityMainBinding
import events.AppEventBus
import kotlinx.coroutines.launch
import logging.ErrorLogger
import navhelper.findNavController
import uiutil.DialogHelper
import uiutil.collectIn

class ActivityMain : BaseActivity() {

    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityMainBinding.inflate(layoutInflater) }

    private val viewModel by viewModels<VmMain>()

    lateinit var navEmitter: AppEventBus

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash screen has to be installed before super.onCreate so it is in place before the
        // activity's views are set up.
        installSplashScreen()
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val navController =
            (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        // The saved state is restored before the graph is set, because the controller applies a
        // pending restored back stack only when a graph is set.
        if (savedInstanceState != null && savedInstanceState.containsKey("nav_state")) {
            navController.restoreState(savedInstanceState.getBundle("nav_state"))
            navController.setGraph(navController.navInflater.inflate(R.navigation.main), null)
        }
        // Each emitted id becomes the start destination of a freshly inflated graph, which
        // replaces the current back stack.
        collectIn(viewModel.destination) { destinationId: Int ->
            val navGraph = navController.navInflater.inflate(R.navigation.main)
            navGraph.setStartDestination(destinationId)
            navController.setGraph(navGraph, null)
        }
        collectIn(navEmitter.events) { destination: NavDirections ->
            ErrorLogger.log("Receiving navigation $destination")
            // A navigation request that the current destination cannot handle is logged here
            // instead of crashing the activity.
            try {
                findNavController(destination).navigate(destination.actionId, destination.arguments, null)
            } catch (e: Exception) {
                ErrorLogger.error(e)
            }
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        findNavController().restoreState(savedInstanceState.getBundle("nav_state"))
    }

    override fun onResume() {
        super.onResume()
        // VmMain compares the language code only, and the first resume after it is cleared just
        // records the current language, with no dialog.
        if (viewModel.isLanguageChanged()) {
            // The system language changed since it was stored: reset it and restart the app
            DialogHelper.show(
                this,
                R.string.default_inheritance_generator_dialog_language_change_title,
                R.string.default_inheritance_generator_dialog_language_change_text,
                { dialog ->
                    lifecycleScope.launch {
                        // Clears the stored language, so the restarted app records the new one
                        // instead of prompting again, and drops the cached content before the restart.
                        viewModel.refreshAll()
                        // The dialog is dismissed only after refreshAll has finished, so the
                        // restart always begins with the cleared data.
                        dialog.dismiss()
                        DialogHelper.restart(this@ActivityMain)
                    }
                },
                null
            )
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // This key must match the one read in onCreate and onRestoreInstanceState.
        outState.putBundle("nav_state", findNavController().saveState())
    }
}
