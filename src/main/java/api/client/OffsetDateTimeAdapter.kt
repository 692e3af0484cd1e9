package api.client

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.OffsetDateTime

/** Reads and writes the backend's ISO-8601 timestamps (2026-12-20T10:00:00Z). */
class OffsetDateTimeAdapter {
    @FromJson
    fun fromJson(value: String): OffsetDateTime = OffsetDateTime.parse(value)

    @ToJson
    fun toJson(value: OffsetDateTime): String = value.toString()
}
