/*
 * Gathers the app's persisted settings and resolves the stored country code to a Country. Each
 * setting is a PreferencesStore2 over the one shared PreferencesStore, with its own key and a pair
 * of conversion functions. For sortMode and displayMode, the first function turns an enum into its
 * name and the second parses a name back, falling back to ReleaseAt or Grid on null. The country
 * and language codes use StringFromStorage in both directions.
 */
package app.repo;

import app.prefs.BooleanFromStorage;
import app.prefs.BooleanToStorage;
import app.prefs.PreferencesStore;
import app.prefs.PreferencesStore2;
import app.prefs.StringFromStorage;
import app.product.ReleaseSortMode;
import app.releases.LayoutMode;
import countries.Country;
import countries.CountryList;

import java.util.Iterator;

public final class AppSettings {
    public final PreferencesStore2<String> countryCode;
    public final PreferencesStore2<String> currentLanguageCode;
    public final PreferencesStore2<LayoutMode> displayMode;
    public final PreferencesStore2<Boolean> pushSettingsEnabled;
    public final PreferencesStore2<Boolean> reminderEnabled;
    public final PreferencesStore2<ReleaseSortMode> sortMode;

    public AppSettings(PreferencesStore preferencesStore) {
        this.countryCode = new PreferencesStore2<>(preferencesStore, "pelsarixCountryCode", new StringFromStorage(), new StringFromStorage());
        this.pushSettingsEnabled = new PreferencesStore2<>(preferencesStore, "pushSettingsEnabled", new BooleanToStorage(), new BooleanFromStorage(true));
        this.reminderEnabled = new PreferencesStore2<>(preferencesStore, "reminderEnabled", new BooleanToStorage(), new BooleanFromStorage(false));
        ReleaseSortMode releaseSortMode = ReleaseSortMode.ReleaseAt;
        // A name that SortModeParser cannot match throws in valueOf, so ReleaseSortMode constants
        // must keep the names they were saved under.
        this.sortMode = new PreferencesStore2<>(preferencesStore, "sortMode", SortModeNameMapper.instance, new SortModeParser());
        LayoutMode layoutMode = LayoutMode.Grid;
        this.displayMode = new PreferencesStore2<>(preferencesStore, "displayMode", DisplayModeNameMapper.instance, new DisplayModeParser());
        this.currentLanguageCode = new PreferencesStore2<>(preferencesStore, "currentLanguageCode", new StringFromStorage(), new StringFromStorage());
    }

    /** The country setting, under the name the settings screen uses. */
    public final PreferencesStore2<String> getApplicationCountryCode() {
        return countryCode;
    }

    /**
     * Reads the stored code once, scans CountryList.allCountries() in order and returns the first
     * Country whose code equals it, or null if none matches. A null stored code also gives null,
     * because equals(null) is false.
     */
    public final Country findCountryByCode() {
        String str = this.countryCode.get();
        Iterator it = CountryList.allCountries().iterator();
        while (true) {
            if (it.hasNext()) {
                Object next = it.next();
                if (((Country) next).code.equals(str)) {
                    return (Country) next;
                }
            } else {
                return null;
            }
        }
    }
}
