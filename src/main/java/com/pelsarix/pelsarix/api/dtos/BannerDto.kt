/*
 * Carries one banner from JSON: an id, a link and an image URL.
 */
package com.pelsarix.pelsarix.api.dtos

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class BannerDto (
    val id: Int,
    val href: String,
    val image_url: String
)
