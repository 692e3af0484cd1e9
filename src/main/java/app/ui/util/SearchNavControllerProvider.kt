package app.ui.util

import androidx.navigation.fragment.NavHostFragment
import com.pelsarix.pelsarix.ui.home.search.FragmentBottomSheetSearch

/**
 * Lookups are redone on every call; the !! and the cast throw if a fragment is missing or of
 * another type.
 */
class SearchNavControllerProvider(private val sheet: FragmentBottomSheetSearch) : () -> Any? {
    override fun invoke(): Any? {
        // android:id=searchLocalNavHostFragment
        val f1 = sheet.m().findFragmentById(2131296523)!!
        // android:id=nav_search_host_fragment
        val f2 = f1.h().findFragmentById(2131296671)
        // android:id=search_keyboard
        return (f2 as NavHostFragment).a0().f(2131296533)
    }
}
