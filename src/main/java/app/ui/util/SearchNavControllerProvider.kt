package app.ui.util

import androidx.navigation.fragment.NavHostFragment
import com.pelsarix.pelsarix.R
import com.pelsarix.pelsarix.ui.home.search.FragmentBottomSheetSearch

/**
 * Lookups are redone on every call; the !! and the cast throw if a fragment is missing or of
 * another type.
 */
class SearchNavControllerProvider(private val sheet: FragmentBottomSheetSearch) : () -> Any? {
    override fun invoke(): Any? {
        // The sheet is shown by the home host's NavHostFragment: its graph main_nav_graph keeps the
        // view model that FragmentSearch uses too.
        val navHost = sheet.parentFragment!!
        return (navHost as NavHostFragment).navController.getBackStackEntry(R.id.main_nav_graph)
    }
}
