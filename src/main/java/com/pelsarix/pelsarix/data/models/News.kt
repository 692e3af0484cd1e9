/*
 * Room entity for one News row, keyed by id. It has the same columns as Brirabex except
 * categoryTag and doNotDeleteUntil, and it adds banner, which Room stores as INTEGER with 0 for
 * false, matching the migration default. Only modifiedDate has a Kotlin default, so mediaId and
 * banner must be supplied when constructing.
 */
package com.pelsarix.pelsarix.data.models

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity
data class News(@PrimaryKey val id: Long,
                @ColumnInfo(name = "title") val title: String,
                @ColumnInfo(name = "contentTeaser") val contentTeaser: String,
                @ColumnInfo(name = "createdTimestamp") val createdTimestamp: Long,
                @ColumnInfo(name = "modifiedDate", defaultValue = "0") val modifiedDate: Long = 0,
                @ColumnInfo(name = "imageUrl") val imageUrl: String,
                @ColumnInfo(name = "mediaId", defaultValue = "-1") val mediaId: Long,
                @ColumnInfo(name = "linkUrl") val linkUrl: String,
                @ColumnInfo(name = "banner", defaultValue = "0") val banner: Boolean)
