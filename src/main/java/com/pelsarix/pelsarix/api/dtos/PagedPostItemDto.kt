/*
 * Holds one post entry from a paged API response: its id, title and three OffsetDateTime
 * timestamps.
 */
package com.pelsarix.pelsarix.api.dtos

import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class PagedPostItemDto(
    val id: Int,
    val title: String,
    val published_at: OffsetDateTime,
    val created_at: OffsetDateTime,
    val updated_at: OffsetDateTime
)
