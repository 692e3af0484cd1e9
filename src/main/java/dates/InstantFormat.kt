/*
 * Formats an Instant with a given formatter; callable statically from Java.
 */
package dates

import java.time.Instant
import java.time.format.DateTimeFormatter

object InstantFormat {
    @JvmStatic
    fun format(instant: Instant, formatter: DateTimeFormatter): String = formatter.format(instant)
}
