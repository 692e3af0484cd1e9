package model

/** The kind of a grailarm, as the backend spells it: what tapping it opens. */
enum class GrailarmKind(val value: String) {
    WEB_VIEW("web_view"),
    ACTIVITY("activity"),
    POST("post");

    companion object {
        /** The kind spelt value, null for a kind this app does not know. */
        @JvmStatic
        fun fromValue(value: String?): GrailarmKind? = entries.firstOrNull { it.value == value }
    }
}
