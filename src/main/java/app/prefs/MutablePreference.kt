package app.prefs

/** One stored value: read by invoke(), written by invoke(value). */
class MutablePreference<T>(
    private val store: PreferencesStore,
    private val key: String,
    private val read: (PreferencesStore, String) -> T,
    private val write: (PreferencesStore, String, T) -> Unit,
) {
    operator fun invoke(): T = read(store, key)

    operator fun invoke(value: T) = write(store, key, value)
}
