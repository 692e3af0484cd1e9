/*
 * Turns the country list into rows, filtered by searchFilter and marking selectedCountry,
 * recomputed whenever either flow changes.
 */
package country.ui

import androidx.lifecycle.ViewModel
import app.repo.AppSettings
import com.xwray.groupie.Item
import countries.Country
import countries.CountryList
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import java.util.Locale
import javax.inject.Inject

/** Country selection: the countries matching the search text, the picked one marked. */
@HiltViewModel
class CountrySelectionViewModel @Inject constructor(@JvmField val appSettings: AppSettings) : ViewModel() {
    @JvmField
    val selectedCountry = MutableStateFlow<Country?>(null)

    val searchFilter = MutableStateFlow("")

    /**
     * Read once when the view model is built: German names are searched and shown when the device
     * language is de, English otherwise.
     */
    private val deLocale = Locale.getDefault().language == "de"

    /**
     * The filter is trimmed and matched ignoring case, e.g. " GER " matches "Algeria".
     */
    val items: Flow<List<Item<*>>> = combine(searchFilter, selectedCountry) { filter, selected ->
        val rows = CountryList.allCountries()
            .filter { (if (deLocale) it.deName else it.enName).contains(filter.trim(), ignoreCase = true) }
            .map { CountryItem(it, deLocale, it == selected) }
        // With no match the list holds one placeholder row instead of none.
        rows.ifEmpty { listOf(PlaceholderItem()) }
    }
}
