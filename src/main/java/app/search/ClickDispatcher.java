/*
 * Handles clicks for both the search screen and the country picker, with an integer kind choosing
 * the branch. Kind 0 opens the price filter. Any other kind saves the selected country code,
 * registers the code upper-cased as the OneSignal external user id, and then navigates onward.
 * These steps run in that order, so a navigation failure still leaves the country stored and
 * registered.
 */
package app.search;

import android.view.View;

import com.pelsarix.pelsarix.ui.countryselection.FragmentCountrySelection;
import com.pelsarix.pelsarix.ui.home.search.FilterType;
import com.pelsarix.pelsarix.ui.home.search.FragmentSearch;
import com.onesignal.OneSignal;

import java.util.Locale;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.jvm.internal.Intrinsics;
import app.prefs.PreferencesStore;
import app.prefs.PreferencesStore2;
import app.repo.AppSettings;
import country.ui.CountrySelectionViewModel;
import countries.Country;
import kotlin.Unit;
import logging.ErrorLogger;

/**
 * One click listener for two screens. kind chooses the branch, and target is cast to the type
 * that branch expects, so a wrong pairing throws ClassCastException on click.
 */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * 0 routes to the search branch; every other value routes to the country branch.
     */
    public final int kind;
    /**
     * Typed only as a context-menu listener so that one field can hold either fragment; each
     * branch casts it to the type it needs.
     */
    public final View.OnCreateContextMenuListener target;

    public ClickDispatcher(View.OnCreateContextMenuListener onCreateContextMenuListener, int i) {
        this.kind = i;
        this.target = onCreateContextMenuListener;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((FragmentSearch) this.target).getViewModel().openFilter(FilterType.Price);
                return;
            default:
                FragmentCountrySelection fragmentCountrySelection = (FragmentCountrySelection) this.target;
                CountrySelectionViewModel countrySelectionViewModel = fragmentCountrySelection.getViewModel();
                Country country = (Country) countrySelectionViewModel.selectedCountry.getValue();
                // When no country is selected the click does nothing: nothing is saved, registered
                // or navigated.
                if (country != null) {
                    AppSettings appSettings = countrySelectionViewModel.appSettings;
                    appSettings.getClass();
                    String str = country.code;
                    PreferencesStore2<String> preference = appSettings.countryCode;
                    // The preference wrapper turns the code into its stored string form, which is
                    // then written under the wrapper's own key.
                    String serialized = preference.serializer.invoke(str);
                    PreferencesStore store = preference.store;
                    String key = preference.key;
                    // commit writes synchronously, so the code is persisted before the user id is
                    // sent and before the screen changes.
                    store.preferences.edit().putString(key, serialized).commit();
                    // Locale.ROOT keeps the result independent of the device language, e.g. "it"
                    // becomes "IT" even on a Turkish device, where the default rules would produce
                    // a dotted capital I.
                    String str2 = str.toUpperCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(str2, "toUpperCase(...)");
                    OneSignal.setExternalUserId(str2);
                    // Action-only directions carry just the action id and no arguments.
                    NavDirections directions = new ActionOnlyNavDirections(2131296321);
                    try {
                        // findNavController throws when the fragment has no NavController. That
                        // case and any error from navigate are logged and swallowed, so the click
                        // never crashes.
                        NavController navController = NavHostFragment.findNavController(fragmentCountrySelection);
                        Intrinsics.checkNotNullParameter(navController, "$this$findNavControllerSafe");
                        navController.getClass();
                        Intrinsics.checkNotNullParameter(directions, "directions");
                        navController.navigate(directions.getActionId(), directions.getArguments(), null);
                        Unit unit = Unit.INSTANCE;
                        return;
                    } catch (Exception e) {
                        ErrorLogger.INSTANCE.error(e);
                        return;
                    }
                }
                return;
        }
    }
}
