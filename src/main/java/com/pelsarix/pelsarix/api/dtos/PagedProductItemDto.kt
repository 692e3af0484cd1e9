package com.pelsarix.pelsarix.api.dtos

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

/**
 * DTO matching the raw API response for a page item.
 */
@JsonClass(generateAdapter = true)
@Keep
data class PagedProductItemDto (
    val id: Int,
    val name: String,
    val release_at: OffsetDateTime?,
    val created_at: OffsetDateTime,
    val updated_at: OffsetDateTime
)
