/*
 * Describes one product image read from JSON; @Keep stops code shrinking from removing it.
 */
package com.pelsarix.pelsarix.api.dtos

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ProductImageDto(
    val id: Int,
    val image_url: String,
    val copyright: String?,
    val image_thumb_url: String
)
