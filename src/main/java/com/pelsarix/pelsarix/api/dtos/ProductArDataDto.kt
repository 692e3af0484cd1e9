/*
 * Moshi-serialized payload holding a product's AR image URL and availability timestamp.
 */
package com.pelsarix.pelsarix.api.dtos

import java.time.OffsetDateTime
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductArDataDto(
    val available_since: OffsetDateTime,
    val image_url: String,
)
