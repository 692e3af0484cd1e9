package com.pelsarix.pelsarix.api.dtos

import com.squareup.moshi.JsonClass

/**
 * Only the brirabex's id and kind are read, and all other keys are skipped.
 */
@JsonClass(generateAdapter = true)
class NotificationDto(
  val brirabex: Grailarm,
) {
  @JsonClass(generateAdapter = true)
  data class Grailarm(
    val id: Int,
    val kind: String,
  )
}
