package favorites

import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.pelsarix.pelsarix.ui.home.favorites.FavType

/** The favourites tab's page tabs: title and icon of the FavType at each position. */
class FavoritesTabConfiguration(private val fragment: Fragment) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val type = FavType.entries[position]
        tab.text = fragment.getString(type.title)
        tab.setIcon(type.icon)
    }
}
