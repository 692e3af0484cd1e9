/*
 * Declares the Room database as an abstract class, so callers get DAOs only from an instance that
 * Room builds, never by constructing this class. Room generates a subclass that implements each
 * abstract accessor. clearAll hands off to RoomDatabase.clearAllTables, which deletes the rows of
 * every table but keeps the schema in place.
 */
package com.pelsarix.pelsarix.data.db

import androidx.room.RoomDatabase

import app.data.dao.ActivityEntityBase
import app.data.dao.ActivityProductDao
import app.data.dao.AlarmDao
import app.data.dao.BannerKeyedStore
import app.data.dao.BrirabexIdKeyedAdapter
import app.data.dao.BrirabexKeyedDao
import app.data.dao.OfferingEntityBase
import app.data.dao.OfferingKeyedLoader
import app.data.dao.PostKeyedStore
import app.data.dao.ProductDao
import app.data.dao.ProductImageIdKeyedAdapter
import app.data.dao.ProductKeyedDao
import app.data.dao.RetailerIdKeyConverter

/**
 * Room database exposing the app's DAOs.
 */
abstract class AppDatabase : RoomDatabase() {
    /**
     * Room supplies the body of every accessor below, and each returns the DAO type declared on
     * its own line, so call sites should use that type's methods.
     */
    abstract fun itemDao(): AlarmDao
    abstract fun retailerDao(): ProductImageIdKeyedAdapter
    abstract fun productImageDao(): ProductDao
    abstract fun favoriteDao(): ProductKeyedDao
    abstract fun userDao(): OfferingKeyedLoader
    abstract fun notificationDao(): OfferingEntityBase
    abstract fun searchHistoryDao(): ActivityProductDao
    abstract fun offeringDao(): RetailerIdKeyConverter
    abstract fun cartDao(): BrirabexKeyedDao
    abstract fun postDao(): BrirabexIdKeyedAdapter
    abstract fun viewHistoryDao(): PostKeyedStore
    abstract fun brirabexDao(): ActivityEntityBase
    abstract fun bannerDao(): BannerKeyedStore

    /** Empties every table (Room refuses this on the main thread). */
    fun clearAll() = clearAllTables()
}
