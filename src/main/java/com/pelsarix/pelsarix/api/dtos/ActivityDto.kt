/*
 * Carries one activity as read from JSON: its product, its offerings and three timestamps with
 * their UTC offsets.
 */
package com.pelsarix.pelsarix.api.dtos

import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class ActivityDto (
    val id: Int,
    val product: ProductDto,
    val offerings: List<OfferingDto>,
    val happened_at: OffsetDateTime,
    val created_at: OffsetDateTime,
    val updated_at: OffsetDateTime,
)
