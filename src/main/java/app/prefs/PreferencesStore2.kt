package app.prefs

import android.content.SharedPreferences
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** One setting: a key in the store, written as the text that serializer makes of the value. */
class PreferencesStore2<T>(
    @JvmField val store: PreferencesStore,
    @JvmField val key: String,
    @JvmField val serializer: (T) -> String?,
    @JvmField val deserializer: (String?) -> T,
) {
    fun get(): T = deserializer(store.preferences.getString(key, null))

    fun set(value: T) = store.preferences.edit().putString(key, serializer(value)).apply()

    /** Emits on every change of this key, and first the current value when emitCurrent is set. */
    fun asFlow(emitCurrent: Boolean): Flow<T> = callbackFlow {
        if (emitCurrent) trySend(get())
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, changed -> if (changed == key) trySend(get()) }
        store.preferences.registerOnSharedPreferenceChangeListener(listener)
        awaitClose { store.preferences.unregisterOnSharedPreferenceChangeListener(listener) }
    }

    fun flow(emitCurrent: Boolean): Flow<T> = asFlow(emitCurrent)
}
