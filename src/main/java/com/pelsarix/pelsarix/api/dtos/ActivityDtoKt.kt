/*
 * Maps an ActivityDto to an ActivityEntity that keeps only ids and timestamps: the offerings are
 * dropped and the product is reduced to its id.
 */
@file:JvmName("ActivityDtoKt")

package com.pelsarix.pelsarix.api.dtos

import com.pelsarix.pelsarix.data.models.ActivityId
import com.pelsarix.pelsarix.data.models.ProductId
import app.product.ActivityEntity

fun ActivityDto.toActivity(): ActivityEntity {
    val activityId = ActivityId(id)
    val productId = ProductId(product.id)
    // toInstant keeps the moment in time but drops the offset.
    val happenedAtInstant = happened_at.toInstant()
    val createdAtInstant = created_at.toInstant()
    val updatedAtInstant = updated_at.toInstant()

    return ActivityEntity(activityId, productId, happenedAtInstant, createdAtInstant, updatedAtInstant)
}
