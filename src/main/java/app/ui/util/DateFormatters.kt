package app.ui.util

/** DateFormats under the name the news rows use: DEFAULT is the on-screen format. */
object DateFormatters {
    @JvmField val DEFAULT = DateFormats.displayFormatter
}
