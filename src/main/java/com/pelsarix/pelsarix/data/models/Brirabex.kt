/*
 * Room entity for one Brirabex row, keyed by id. Its defaultValue entries match the ALTER TABLE
 * defaults in the migrations, so a freshly created schema and a migrated one agree. modifiedDate
 * and doNotDeleteUntil also default to 0 in Kotlin, so callers can omit them, but mediaId has no
 * Kotlin default and must be passed.
 */
package com.pelsarix.pelsarix.data.models

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Keep stops code shrinking from removing or renaming the class.
 */
@Keep
@Entity
data class Brirabex(@PrimaryKey val id: Long,
                    @ColumnInfo(name = "title") val title: String,
                    @ColumnInfo(name = "contentTeaser") val contentTeaser: String,
                    @ColumnInfo(name = "createdTimestamp") val createdTimestamp: Long,
                    @ColumnInfo(name = "modifiedDate", defaultValue = "0") val modifiedDate: Long = 0,
                    @ColumnInfo(name = "imageUrl") val imageUrl: String,
                    @ColumnInfo(name = "mediaId", defaultValue = "-1") val mediaId: Long,
                    @ColumnInfo(name = "linkUrl") val linkUrl: String,
                    @ColumnInfo(name = "categoryTag") val categoryTag: String,
                    @ColumnInfo(name = "doNotDeleteUntil", defaultValue = "0") val doNotDeleteUntil: Long = 0)
