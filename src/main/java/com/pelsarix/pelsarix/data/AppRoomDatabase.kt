/*
 * Keeps one shared Room database for the process and upgrades the schema of data already on the
 * device. getInstance builds the database lazily, once, using double-checked locking on the
 * companion, and the three abstract DAO accessors, which Room implements, give access to its
 * tables. Migrations run in sequence from the stored version, and each one adds columns with
 * defaults so existing rows stay valid. If no migration path exists, the destructive fallback
 * drops the tables and recreates them.
 */
package com.pelsarix.pelsarix.data

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.pelsarix.pelsarix.data.brirabex.BrirabexDao
import com.pelsarix.pelsarix.data.news.NewsDao
import com.pelsarix.pelsarix.data.product.ProductDao

abstract class AppRoomDatabase : RoomDatabase() {

    abstract fun brirabexDao(): BrirabexDao
    abstract fun newsDao(): NewsDao
    abstract fun productDao(): ProductDao


    companion object {

        /**
         * Volatile makes a write done inside the synchronized block visible to threads that read
         * INSTANCE without taking the lock.
         */
        @Volatile
        private var INSTANCE: AppRoomDatabase? = null

        /**
         * Existing rows in both tables get mediaId -1, which matches the entities' column default.
         */
        val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE Brirabex ADD COLUMN mediaId INTEGER NOT NULL DEFAULT -1")
                database.execSQL("ALTER TABLE News ADD COLUMN mediaId INTEGER NOT NULL DEFAULT -1")
            }
        }

        /**
         * Existing Product rows get an empty retailer, and existing rows get 0 for banner and
         * every modifiedDate.
         */
        val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE Product ADD COLUMN retailer TEXT NOT NULL DEFAULT ''")
                database.execSQL("ALTER TABLE News ADD COLUMN banner INTEGER NOT NULL DEFAULT 0")
                database.execSQL("ALTER TABLE Product ADD COLUMN modifiedDate INTEGER NOT NULL DEFAULT 0")
                database.execSQL("ALTER TABLE Brirabex ADD COLUMN modifiedDate INTEGER NOT NULL DEFAULT 0")
                database.execSQL("ALTER TABLE News ADD COLUMN modifiedDate INTEGER NOT NULL DEFAULT 0")
            }
        }

        val MIGRATION_3_4 = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE Product ADD COLUMN voteCount INTEGER NOT NULL DEFAULT 0")
                database.execSQL("ALTER TABLE Product ADD COLUMN upvoted INTEGER NOT NULL DEFAULT 0")
            }
        }

        val MIGRATION_4_5 = object : Migration(4, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE Brirabex ADD COLUMN doNotDeleteUntil INTEGER NOT NULL DEFAULT 0")
            }
        }

        /**
         * arReleaseDate and arProductImageUrl are nullable, so existing rows hold NULL there
         * rather than a default value.
         */
        val MIGRATION_5_6 = object : Migration(5, 6) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE Product ADD COLUMN arReleaseDate INTEGER DEFAULT NULL")
                database.execSQL("ALTER TABLE Product ADD COLUMN arProductImageUrl TEXT DEFAULT NULL")
                database.execSQL("ALTER TABLE Product ADD COLUMN arBoxUnwrapped INTEGER NOT NULL DEFAULT 0")
            }
        }

        /**
         * The second null check inside the lock stops two threads that both saw null from building
         * two databases. Using applicationContext keeps the singleton from holding on to a
         * shorter-lived context.
         */
        fun getInstance(context: Context): AppRoomDatabase {
            INSTANCE ?: synchronized(this) {
                INSTANCE = INSTANCE ?: Room.databaseBuilder(context.applicationContext,
                    AppRoomDatabase::class.java, "app_database")
                    .addMigrations(MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4, MIGRATION_4_5, MIGRATION_5_6)
                    .fallbackToDestructiveMigration()
                    .build()
            }
            // INSTANCE cannot be null here, because the block above assigned it whenever it was
            // null.
            return INSTANCE!!
        }
    }
}
