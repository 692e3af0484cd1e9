package app.ui.util

import java.time.ZoneId
import java.time.format.DateTimeFormatter

/** The app's date formats: on screen (local time) and in backend queries. */
object DateFormats {
    @JvmField val displayFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm").withZone(ZoneId.systemDefault())
    @JvmField val queryDateFormatter: DateTimeFormatter = DateTimeFormatter.ISO_LOCAL_DATE
}
