package com.pelsarix.pelsarix.data.db

import androidx.room.RoomDatabase

import dao.BannerDao
import dao.CartDao
import dao.FavoriteDao
import dao.GrailarmDao
import dao.NotificationDao
import dao.OfferingDao
import dao.PostDao
import app.data.dao.ProductDao
import dao.ProductImageDao
import dao.RetailerDao
import dao.SearchHistoryDao
import dao.UserDao
import dao.ViewedOfferingDao

/**
 * Room database exposing the app's DAOs.
 */
abstract class AppDatabase : RoomDatabase() {
    /**
     * Room generates the implementations of these accessors; obtain each DAO from the built
     * database instance.
     */
    abstract fun productDao(): ProductDao
    abstract fun productImageDao(): ProductImageDao
    abstract fun retailerDao(): RetailerDao
    abstract fun offeringDao(): OfferingDao
    abstract fun brirabexDao(): GrailarmDao
    abstract fun bannerDao(): BannerDao
    abstract fun postDao(): PostDao
    abstract fun userDao(): UserDao
    abstract fun favoriteDao(): FavoriteDao
    abstract fun cartDao(): CartDao
    abstract fun notificationDao(): NotificationDao
    abstract fun searchHistoryDao(): SearchHistoryDao
    /**
     * The accessor name differs from its return type; ViewedOfferingDao is reached through
     * viewHistoryDao().
     */
    abstract fun viewHistoryDao(): ViewedOfferingDao
}
