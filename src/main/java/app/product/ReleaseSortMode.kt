package app.product

/** The order of the release calendar, by the column the backend sorts on. */
enum class ReleaseSortMode(@JvmField val column: String) {
    CreatedAt("created_at"),
    ReleaseAt("release_at"),
}
