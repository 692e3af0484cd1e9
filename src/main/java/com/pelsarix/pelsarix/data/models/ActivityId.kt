/*
 * Types an activity's Int id; @Keep stops shrinking from removing or renaming it.
 */
package com.pelsarix.pelsarix.data.models

import androidx.annotation.Keep

import identity.EntityIdentifier

@Keep
data class ActivityId(private val id: Int) : EntityIdentifier(id) {
    override fun getId(): Int = id
}
