/*
 * Injection of FragmentCountrySelection is done by passing the fragment to onCountrySelected,
 * which the component implements.
 */
package countryinjection;

import com.pelsarix.pelsarix.ui.countryselection.FragmentCountrySelection;

import country.ui.CountrySelectionListener;

/** Hilt_FragmentCountrySelection's name for the component's injector (FragmentComponentImpl.onCountrySelected). */
public interface FragmentCountrySelectionInjector extends CountrySelectionListener {
    default void injectFragmentCountrySelection(FragmentCountrySelection fragment) {
        onCountrySelected(fragment);
    }
}
