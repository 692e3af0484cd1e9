/*
 * Callback interface that passes a FragmentCountrySelection to onCountrySelected.
 */
package country.ui;

import com.pelsarix.pelsarix.ui.countryselection.FragmentCountrySelection;

public interface CountrySelectionListener {

    void onCountrySelected(FragmentCountrySelection countrySelection);

}
