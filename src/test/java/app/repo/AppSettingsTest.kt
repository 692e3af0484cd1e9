/*
 * Checks AppSettings.findCountryByCode on SharedPreferences named test. It expects no country
 * before a code is stored, the matching country after "de", and null for the unknown code "xx".
 */
package app.repo

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.prefs.PreferencesStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppSettingsTest {
    private val prefs = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("test", 0)

    @Test
    fun findsTheStoredCountryByItsCodeAndNoneForAnUnknownCode() {
        val settings = AppSettings(PreferencesStore(prefs))
        assertNull(settings.findCountryByCode())
        settings.countryCode.set("de")
        // A second AppSettings on the same preferences finds the code, so it was written to the
        // store and not only held by the first object.
        assertEquals("Germany", AppSettings(PreferencesStore(prefs)).findCountryByCode()!!.enName)
        settings.countryCode.set("xx")
        assertNull(settings.findCountryByCode())
    }
}
