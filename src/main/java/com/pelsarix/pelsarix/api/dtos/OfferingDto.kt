/*
 * Holds one offering as parsed from JSON. A missing sizes key yields an empty list, and both
 * prices may be null.
 */
package com.pelsarix.pelsarix.api.dtos

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OfferingDto(
    val id: Int,
    val url: String,
    val in_stock: Boolean,
    val retailer: RetailerDto,
    val sizes: List<Double> = emptyList(),
    val price_in_eur: Float?,
    val current_price_in_eur: Float?,
)
