/*
 * Holds one paged item as parsed from JSON. Only title may be null, and the three timestamps keep
 * their offsets.
 */
package com.pelsarix.pelsarix.api.dtos

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
@Keep
data class PagedBrirabexItemDto(
    val id: Int,
    val title: String?,
    val sent_at: OffsetDateTime,
    val kind: String,
    val created_at: OffsetDateTime,
    val updated_at: OffsetDateTime
)
