package app.prefs

/** How AppSettings' values are written to and read from their stored text. */
class StringFromStorage : (String?) -> String? {
    override fun invoke(value: String?): String? = value
}

class BooleanToStorage : (Boolean) -> String? {
    override fun invoke(value: Boolean): String? = value.toString()
}

class BooleanFromStorage(private val default: Boolean) : (String?) -> Boolean {
    override fun invoke(value: String?): Boolean = value?.toBoolean() ?: default
}
