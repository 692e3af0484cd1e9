/*
 * Holds one product's fields for Moshi JSON mapping; offerings is the only parameter with a
 * default (null), so only its absence sends the adapter down its defaults-constructor path.
 */
package com.pelsarix.pelsarix.api.dtos

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

@Keep
@JsonClass(generateAdapter = true)
data class ProductDto(
    val id: Int,
    val name: String,
    val price_in_eur: Float?,
    val images: List<ProductImageDto>,
    val sku: String,
    val offerings: List<OfferingDto>? = null,
    val color: String?,
    val primary_color: String?,
    val permalink: String?,
    val rank: Int?,
    val gid: String,
    val release_at: OffsetDateTime?,
    val created_at: OffsetDateTime,
    val updated_at: OffsetDateTime,
)
