/*
 * Moshi-generated adapter for retailer JSON; keys must match property names exactly.
 */
package com.pelsarix.pelsarix.api.dtos

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RetailerDto(
    val id: Int,
    val name: String,
    val image_url: String?,
    val is_reseller: Boolean,
)
