package app.prefs

import android.content.SharedPreferences

/** The app's SharedPreferences file, as AppSettings and MigrationRunner read and write it. */
class PreferencesStore(@JvmField val preferences: SharedPreferences) {
    fun getInt(key: String, default: Int): Int = preferences.getInt(key, default)

    fun putInt(key: String, value: Int) = preferences.edit().putInt(key, value).apply()
}
