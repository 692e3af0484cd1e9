package navhelper

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import com.pelsarix.pelsarix.R
import com.pelsarix.pelsarix.ui.main.ActivityMain

fun ActivityMain.findNavController(): NavController =
    (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

/**
 * The NavController to follow directions with. The NavHostFragments shown nest (the activity's shows
 * the home host, which has its own for the tabs): of these, the innermost whose current destination
 * has the action or whose graph has the destination; the activity's when none has it.
 */
fun ActivityMain.findNavController(directions: NavDirections): NavController {
    val hosts = generateSequence(supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment) { host ->
        host.childFragmentManager.primaryNavigationFragment?.childFragmentManager
            ?.findFragmentById(R.id.nav_host_fragment) as? NavHostFragment
    }.toList()
    return hosts.map { it.navController }.lastOrNull { it.knows(directions.actionId) } ?: findNavController()
}

private fun NavController.knows(id: Int): Boolean {
    val current = currentDestination ?: return false
    return current.getAction(id) != null || graph.findNode(id) != null
}
