/*
 * Holds one brirabex record decoded from JSON; post and activity are the only properties with
 * defaults, and both default to null.
 */
package com.pelsarix.pelsarix.api.dtos

import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class BrirabexDto(
  val id: Int,
  val title: String,
  val body_text: String?,
  val image_url: String?,
  val kind: String,
  val created_at: OffsetDateTime,
  val updated_at: OffsetDateTime,
  val sent_at: OffsetDateTime,
  val post: PostDto? = null,
  val activity: ActivityDto? = null
)
