package formatting

import dates.InstantFormat
import java.time.Instant
import java.time.format.DateTimeFormatter

/** InstantFormat under the name the news rows use. */
object DateFormatting {
    @JvmStatic
    fun format(instant: Instant, formatter: DateTimeFormatter): String = InstantFormat.format(instant, formatter)
}
