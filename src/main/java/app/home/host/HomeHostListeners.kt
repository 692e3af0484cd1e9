package app.home.host

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import app.ui.util.SnackbarHelper
import com.google.android.material.navigation.NavigationBarView
import com.pelsarix.pelsarix.R
import com.pelsarix.pelsarix.ui.home.host.FragmentHomeHost
import com.pelsarix.pelsarix.ui.home.releases.FragmentReleases

/** Both toolbar items (the reminders-off warning and settings) ask for the settings screen. */
class ToolbarMenuListener(private val fragment: FragmentHomeHost) : Toolbar.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        fragment.navigator.emit(ActionOnlyNavDirections(R.id.action_global_fragmentSettings))
        return true
    }
}

/** Shows the bottom navigation only on the tabs' own destinations. */
class BackStackListener(private val fragment: FragmentHomeHost) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        fragment.ui.bottomNav.isVisible = fragment.ui.bottomNav.menu.findItem(destination.id) != null
    }
}

/** Opens the tab's destination. */
class NavItemSelectedListener(private val navController: NavController) : NavigationBarView.OnItemSelectedListener {
    override fun onNavigationItemSelected(item: MenuItem) = NavigationUI.onNavDestinationSelected(item, navController)
}

/** Tapping the release calendar's tab again scrolls it to its banner (or reloads it). */
class NavReselectListener(private val navHost: NavHostFragment) : NavigationBarView.OnItemReselectedListener {
    override fun onNavigationItemReselected(item: MenuItem) {
        (navHost.childFragmentManager.primaryNavigationFragment as? FragmentReleases)?.let { it.scrollToHeader(it.ui.recycler) }
    }
}

/** Shows the home host's errors in a snackbar. */
class AlarmCollector(private val fragment: FragmentHomeHost) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) = SnackbarHelper.INSTANCE.showSnackbar(fragment.requireView(), error.message ?: error.toString())
}
