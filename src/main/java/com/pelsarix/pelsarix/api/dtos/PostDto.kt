/*
 * Holds one post decoded from JSON, with property names matching the keys; Moshi generates its
 * adapter, and content_html and permalink default to null when absent.
 */
package com.pelsarix.pelsarix.api.dtos

import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class PostDto(
    val id: Int,
    val title: String,
    val content_html: String? = null,
    val permalink: String? = null,
    val published_at: OffsetDateTime,
    val created_at: OffsetDateTime,
    val updated_at: OffsetDateTime,
    val rank: Int?,
    val image_url: String,
    val applink: String,
    val gid: String,
)
