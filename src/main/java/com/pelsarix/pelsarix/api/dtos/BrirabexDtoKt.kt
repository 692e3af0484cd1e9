/*
 * Maps a decoded BrirabexDto onto the app's Brirabex model: ids are wrapped in their typed id
 * classes, OffsetDateTime values become Instants, and the nested post and activity objects are
 * reduced to their ids, which are null when those objects are absent.
 */
@file:JvmName("BrirabexDtoKt")

package com.pelsarix.pelsarix.api.dtos

import com.pelsarix.pelsarix.data.models.ActivityId
import com.pelsarix.pelsarix.data.models.BrirabexId
import com.pelsarix.pelsarix.data.models.PostId
import app.product.Brirabex

fun BrirabexDto.toBrirabex(): Brirabex {
  return Brirabex(
    id = BrirabexId(this.id),
    title = this.title,
    body = this.body_text,
    sentAt = this.sent_at.toInstant(),
    imageUrl = this.image_url,
    kind = this.kind,
    createdAt = this.created_at.toInstant(),
    updatedAt = this.updated_at.toInstant(),
    activityId = this.activity?.let { ActivityId(it.id) },
    postId = this.post?.let { PostId(it.id) },
  )
}
