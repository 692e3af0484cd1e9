/*
 * Defines the ten-table SQLite schema for a Room database and hands out the DAO objects that query
 * it. Room's open helper drives the inner delegate. createAllTables builds a fresh file, and the
 * migrations from getAutoMigrations carry older files forward. onValidateSchema then checks every
 * table's columns, keys and indexes, and onOpen turns on foreign keys and starts invalidation
 * tracking before any DAO runs. Each DAO is built on first request and cached in a volatile field
 * under the database's own lock, so all callers of an accessor share one instance. clearAllTables
 * empties all ten tables in one transaction and then compacts the file.
 */
package com.pelsarix.pelsarix.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import app.data.dao.ActivityDaoImpl;
import app.data.dao.ActivityEntityBase;
import app.data.dao.ActivityProductDao;
import app.data.dao.AlarmDao;
import app.data.dao.ProductDaoImpl2;
import app.data.dao.BannerKeyedStore;
import app.data.dao.BannerDao;
import app.data.dao.BrirabexDao;
import app.data.dao.BrirabexDaoImpl;
import app.data.dao.BrirabexIdKeyedAdapter;
import app.data.dao.BrirabexKeyedDao;
import app.data.dao.OfferingDao;
import app.data.dao.OfferingDaoImpl;
import app.data.dao.OfferingEntityBase;
import app.data.dao.OfferingKeyedLoader;
import app.data.dao.OfferingOrderDaoImpl;
import app.data.dao.PostDao;
import app.data.dao.PostKeyedStore;
import app.data.dao.ProductDaoImpl;
import app.data.dao.ProductImageIdKeyedAdapter;
import app.data.dao.ProductImageDaoImpl;
import app.data.dao.ProductKeyedDao;
import app.data.dao.ProductDao;
import app.data.dao.ProductExtraDaoImpl;
import app.data.dao.RetailerDao;
import app.data.dao.RetailerIdKeyConverter;

import migrations.Migration1To2;
import migrations.Migration2To3;
import migrations.Migration3To4;
import migrations.Migration4To5;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Ties the ten tables below to thirteen DAO accessors. Each accessor returns one DAO class under
 * an interface type, and field, accessor and class are paired by the code, not by their names.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Each of these thirteen fields caches one DAO. Being volatile, a field read without the lock
     * in an accessor shows an instance only after its constructor has finished. As an example of
     * the pairing, itemDao fills _alarmDao with a ProductDaoImpl2.
     */
    public volatile ProductDaoImpl2 _alarmDao;
    public volatile ProductImageDaoImpl _productIdKeyedStore;
    public volatile ProductExtraDaoImpl _productKeyedStore;
    public volatile ProductDaoImpl _productKeyedDao;
    public volatile BannerDao _assetEntityBase;
    public volatile PostDao _postKeyedDao;
    public volatile BrirabexDaoImpl _brirabexKeyedDao;
    public volatile RetailerDao _retailerIdKeyConverter;
    public volatile OfferingDaoImpl _offeringEntityBase;
    public volatile OfferingDao _offeringKeyedLoader;
    public volatile BrirabexDao _brirabexIdKeyedAdapter;
    public volatile ActivityDaoImpl _activityEntityBase;
    public volatile OfferingOrderDaoImpl _activityProductDao;

    /**
     * Registers the ten tables whose writes Room watches, so observers of a query are told when a
     * table it reads changes. The names must match the tables made in createAllTables, and
     * clearAllTables relies on the same list.
     */
    @Override
    protected final InvalidationTracker createInvalidationTracker() {
        // The first map is for shadow tables and the second for views. Both are empty, as the
        // schema creates no FTS tables and no views.
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        return new InvalidationTracker(this, hashMap, hashMap2, "Product", "ProductImage", "ProductExtra", "Banner", "Post", "Brirabex", "Offering", "Retailer", "Activity", "OfferingOrder");
    }

    /**
     * Wraps the schema callbacks in a RoomOpenHelper and asks the configured SQLite factory for a
     * helper built on it. Room opens the file through this helper, which runs the create, migrate,
     * validate and open steps below.
     */
    @Override
    protected final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // Schema version 5.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(5) {
            // Runs when the file has no schema yet. Every statement uses IF NOT EXISTS, so a
            // repeated run leaves existing tables and rows alone.
            @Override
            public final void createAllTables(SupportSQLiteDatabase db) {
                // Column defaults written here, such as DEFAULT '' on gid and DEFAULT NULL on
                // colorDescription, must match the default strings given for the same columns in
                // onValidateSchema, or validation fails.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Product` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `colorWay` TEXT, `colorDescription` TEXT DEFAULT NULL, `priceInEur` REAL, `sku` TEXT NOT NULL, `releaseAt` INTEGER, `updatedAt` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `permalink` TEXT, `rank` INTEGER, `gid` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`id`))");
                // With foreign keys on, deleting a Product deletes its ProductImage rows, and an
                // image whose productId names no product is rejected.
                db.execSQL("CREATE TABLE IF NOT EXISTS `ProductImage` (`id` INTEGER NOT NULL, `order` INTEGER NOT NULL, `productId` INTEGER NOT NULL, `url` TEXT NOT NULL, `copyright` TEXT, `thumbnailUrl` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`id`), FOREIGN KEY(`productId`) REFERENCES `Product`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // The index on productId lets a product's images, and the cascade delete, find
                // child rows without scanning the table. onValidateSchema expects it under this
                // exact name.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_ProductImage_productId` ON `ProductImage` (`productId`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `ProductExtra` (`id` INTEGER NOT NULL, `isFavorite` INTEGER NOT NULL, `notificationActive` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `Banner` (`id` INTEGER NOT NULL, `url` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `Post` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `publishedAt` INTEGER NOT NULL, `contentHtml` TEXT, `permalink` TEXT, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `rank` INTEGER, `imageUrl` TEXT NOT NULL, `applink` TEXT NOT NULL, `gid` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `Brirabex` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `body` TEXT, `sentAt` INTEGER NOT NULL, `imageUrl` TEXT, `kind` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `activityId` INTEGER, `postId` INTEGER, PRIMARY KEY(`id`))");
                // retailerId and productId are plain columns with no foreign key, so removing a
                // Retailer or Product leaves its Offering rows in place.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Offering` (`id` INTEGER NOT NULL, `url` TEXT NOT NULL, `isInStock` INTEGER NOT NULL, `retailerId` INTEGER NOT NULL, `productId` INTEGER NOT NULL, `sizes` TEXT NOT NULL DEFAULT '', `currentPrice` REAL DEFAULT NULL, `basePrice` REAL DEFAULT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `Retailer` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `isReseller` INTEGER NOT NULL, `imageUrl` TEXT, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `Activity` (`id` INTEGER NOT NULL, `productId` INTEGER NOT NULL, `happenedAt` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // OfferingOrder is the only table with AUTOINCREMENT, so SQLite never reuses an id
                // here, even after rows are deleted. activityId may be NULL, and a NULL child key
                // passes the foreign key check. Deleting the referenced Offering or Activity
                // deletes the row.
                db.execSQL("CREATE TABLE IF NOT EXISTS `OfferingOrder` (`offeringId` INTEGER NOT NULL, `activityId` INTEGER, `order` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`offeringId`) REFERENCES `Offering`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`activityId`) REFERENCES `Activity`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_OfferingOrder_offeringId` ON `OfferingOrder` (`offeringId`)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_OfferingOrder_activityId` ON `OfferingOrder` (`activityId`)");
                // room_master_table keeps one row, id 42, holding the schema's identity hash. Room
                // compares it on open with the hash given to RoomOpenHelper to notice a schema
                // change made without a version change. INSERT OR REPLACE keeps a single row
                // across repeated runs.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4613906cffbc0d603e4873c15e826bda')");
            }

            // Used when Room falls back to a destructive migration. All ten tables are dropped,
            // callbacks are told through onDestructiveMigration, and Room then rebuilds the schema
            // with createAllTables, so every stored row is lost.
            @Override
            public final void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `Product`");
                db.execSQL("DROP TABLE IF EXISTS `ProductImage`");
                db.execSQL("DROP TABLE IF EXISTS `ProductExtra`");
                db.execSQL("DROP TABLE IF EXISTS `Banner`");
                db.execSQL("DROP TABLE IF EXISTS `Post`");
                db.execSQL("DROP TABLE IF EXISTS `Brirabex`");
                db.execSQL("DROP TABLE IF EXISTS `Offering`");
                db.execSQL("DROP TABLE IF EXISTS `Retailer`");
                db.execSQL("DROP TABLE IF EXISTS `Activity`");
                db.execSQL("DROP TABLE IF EXISTS `OfferingOrder`");
                // The callback list can be null, and the check treats that as having no callbacks.
                List<? extends RoomDatabase.Callback> arrayList = AppDatabase_Impl.this.mCallbacks;
                if (arrayList != null) {
                    java.util.Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        ((RoomDatabase.Callback) it.next()).onDestructiveMigration(db);
                    }
                }
            }

            // Called after createAllTables on a new file, so callbacks can seed the empty tables.
            // It is not called when an existing file is opened.
            @Override
            public final void onCreate(SupportSQLiteDatabase db) {
                List<? extends RoomDatabase.Callback> arrayList = AppDatabase_Impl.this.mCallbacks;
                if (arrayList != null) {
                    java.util.Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        ((RoomDatabase.Callback) it.next()).onCreate(db);
                    }
                }
            }

            // Runs each time a connection is opened, after any create or migration step and before
            // DAOs use the database.
            @Override
            public final void onOpen(SupportSQLiteDatabase db) {
                // Stores the handle in the shared mDatabase field that RoomDatabase uses for its
                // own queries and transactions.
                AppDatabase_Impl.this.mDatabase = db;
                db.execSQL("PRAGMA foreign_keys = ON");
                // Prepares the invalidation tracker on this connection for the tables listed in
                // createInvalidationTracker. It must run before DAO queries, or their observers
                // would not hear about writes.
                AppDatabase_Impl.this.internalInitInvalidationTracker(db);
                List<? extends RoomDatabase.Callback> arrayList = AppDatabase_Impl.this.mCallbacks;
                if (arrayList != null) {
                    java.util.Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        ((RoomDatabase.Callback) it.next()).onOpen(db);
                    }
                }
            }

            // Runs before migrations and removes Room's FTS sync triggers so migration statements
            // cannot fire them. With no FTS table in this schema, there may be nothing to drop.
            @Override
            public final void onPreMigrate(SupportSQLiteDatabase db) {
                DBUtil.dropFtsSyncTriggers(db);
            }

            // Checks the tables one at a time, in a fixed order. For each table it builds an
            // expected TableInfo from columns, foreign keys and indexes, reads the real one with
            // TableInfo.read, and compares the two. The first mismatch returns a failed result
            // with an Expected and Found message, and later tables go unchecked. Room stops
            // opening the database with that message when the result is a failure.
            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                HashMap hashMap = new HashMap(12);
                // Column arguments are: name, type, not-null flag, position in the primary key (0
                // when outside it), default as SQL text, and where the column was defined. For
                // example, id is INTEGER, NOT NULL and first in the key, matching PRIMARY
                // KEY(`id`) in the CREATE statement.
                hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                hashMap.put("colorWay", new TableInfo.Column("colorWay", "TEXT", false, 0, null, 1));
                hashMap.put("colorDescription", new TableInfo.Column("colorDescription", "TEXT", false, 0, "NULL", 1));
                hashMap.put("priceInEur", new TableInfo.Column("priceInEur", "REAL", false, 0, null, 1));
                hashMap.put("sku", new TableInfo.Column("sku", "TEXT", true, 0, null, 1));
                hashMap.put("releaseAt", new TableInfo.Column("releaseAt", "INTEGER", false, 0, null, 1));
                hashMap.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, 1));
                hashMap.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
                hashMap.put("permalink", new TableInfo.Column("permalink", "TEXT", false, 0, null, 1));
                hashMap.put("rank", new TableInfo.Column("rank", "INTEGER", false, 0, null, 1));
                // The default is the SQL text '' with its quotes, as written in the CREATE
                // statement. A migration that added gid with no default would read back with a
                // null default and fail this check.
                hashMap.put("gid", new TableInfo.Column("gid", "TEXT", true, 0, "''", 1));
                // Product has no foreign keys or indexes, so both sets are empty. An extra index
                // created on this table would make the found table differ and fail validation.
                TableInfo tableInfo = new TableInfo("Product", hashMap, new HashSet(0), new HashSet(0));
                TableInfo tableInfoRead = TableInfo.read(db, "Product");
                // TableInfo equality covers columns, foreign keys and indexes, so one changed
                // type, null flag or default is enough to return a failure here.
                if (!tableInfo.equals(tableInfoRead)) {
                    return new RoomOpenHelper.ValidationResult(false, "Product(com.pelsarix.pelsarix.data.models.Product).\n Expected:\n" + tableInfo + "\n Found:\n" + tableInfoRead);
                }
                HashMap hashMap2 = new HashMap(6);
                hashMap2.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap2.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, 1));
                hashMap2.put("productId", new TableInfo.Column("productId", "INTEGER", true, 0, null, 1));
                hashMap2.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
                hashMap2.put("copyright", new TableInfo.Column("copyright", "TEXT", false, 0, null, 1));
                hashMap2.put("thumbnailUrl", new TableInfo.Column("thumbnailUrl", "TEXT", true, 0, "''", 1));
                HashSet hashSet = new HashSet(1);
                // The arguments are: referenced table, on-delete action, on-update action, child
                // columns and parent columns. They match ON DELETE CASCADE and ON UPDATE NO ACTION
                // in the CREATE statement.
                hashSet.add(new TableInfo.ForeignKey("Product", "CASCADE", "NO ACTION", Arrays.asList("productId"), Arrays.asList("id")));
                HashSet hashSet2 = new HashSet(1);
                // Index arguments are: name, unique flag, columns and sort orders. false matches
                // the plain CREATE INDEX, and ASC is the order SQLite reports when none is given.
                hashSet2.add(new TableInfo.Index("index_ProductImage_productId", false, Arrays.asList("productId"), Arrays.asList("ASC")));
                TableInfo tableInfo2 = new TableInfo("ProductImage", hashMap2, hashSet, hashSet2);
                TableInfo tableInfoRead2 = TableInfo.read(db, "ProductImage");
                if (!tableInfo2.equals(tableInfoRead2)) {
                    return new RoomOpenHelper.ValidationResult(false, "ProductImage(com.pelsarix.pelsarix.data.models.ProductImage).\n Expected:\n" + tableInfo2 + "\n Found:\n" + tableInfoRead2);
                }
                HashMap hashMap3 = new HashMap(3);
                hashMap3.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap3.put("isFavorite", new TableInfo.Column("isFavorite", "INTEGER", true, 0, null, 1));
                hashMap3.put("notificationActive", new TableInfo.Column("notificationActive", "INTEGER", true, 0, null, 1));
                TableInfo tableInfo3 = new TableInfo("ProductExtra", hashMap3, new HashSet(0), new HashSet(0));
                TableInfo tableInfoRead3 = TableInfo.read(db, "ProductExtra");
                if (!tableInfo3.equals(tableInfoRead3)) {
                    return new RoomOpenHelper.ValidationResult(false, "ProductExtra(com.pelsarix.pelsarix.data.models.ProductExtra).\n Expected:\n" + tableInfo3 + "\n Found:\n" + tableInfoRead3);
                }
                HashMap hashMap4 = new HashMap(3);
                hashMap4.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap4.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
                hashMap4.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", true, 0, null, 1));
                TableInfo tableInfo4 = new TableInfo("Banner", hashMap4, new HashSet(0), new HashSet(0));
                TableInfo tableInfoRead4 = TableInfo.read(db, "Banner");
                if (!tableInfo4.equals(tableInfoRead4)) {
                    // A Banner mismatch returns here, so Post and the tables after it are not
                    // compared on this call.
                    return new RoomOpenHelper.ValidationResult(false, "Banner(com.pelsarix.pelsarix.data.models.Banner).\n Expected:\n" + tableInfo4 + "\n Found:\n" + tableInfoRead4);
                }
                HashMap hashMap5 = new HashMap(11);
                hashMap5.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap5.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                hashMap5.put("publishedAt", new TableInfo.Column("publishedAt", "INTEGER", true, 0, null, 1));
                hashMap5.put("contentHtml", new TableInfo.Column("contentHtml", "TEXT", false, 0, null, 1));
                hashMap5.put("permalink", new TableInfo.Column("permalink", "TEXT", false, 0, null, 1));
                hashMap5.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
                hashMap5.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, 1));
                hashMap5.put("rank", new TableInfo.Column("rank", "INTEGER", false, 0, null, 1));
                hashMap5.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", true, 0, null, 1));
                hashMap5.put("applink", new TableInfo.Column("applink", "TEXT", true, 0, null, 1));
                hashMap5.put("gid", new TableInfo.Column("gid", "TEXT", true, 0, "''", 1));
                TableInfo tableInfo5 = new TableInfo("Post", hashMap5, new HashSet(0), new HashSet(0));
                TableInfo tableInfoRead5 = TableInfo.read(db, "Post");
                if (!tableInfo5.equals(tableInfoRead5)) {
                    return new RoomOpenHelper.ValidationResult(false, "Post(com.pelsarix.pelsarix.data.models.Post).\n Expected:\n" + tableInfo5 + "\n Found:\n" + tableInfoRead5);
                }
                HashMap hashMap6 = new HashMap(10);
                hashMap6.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap6.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                hashMap6.put("body", new TableInfo.Column("body", "TEXT", false, 0, null, 1));
                hashMap6.put("sentAt", new TableInfo.Column("sentAt", "INTEGER", true, 0, null, 1));
                hashMap6.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, 1));
                hashMap6.put("kind", new TableInfo.Column("kind", "TEXT", true, 0, null, 1));
                hashMap6.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
                hashMap6.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, 1));
                hashMap6.put("activityId", new TableInfo.Column("activityId", "INTEGER", false, 0, null, 1));
                hashMap6.put("postId", new TableInfo.Column("postId", "INTEGER", false, 0, null, 1));
                TableInfo tableInfo6 = new TableInfo("Brirabex", hashMap6, new HashSet(0), new HashSet(0));
                TableInfo tableInfoRead6 = TableInfo.read(db, "Brirabex");
                if (!tableInfo6.equals(tableInfoRead6)) {
                    return new RoomOpenHelper.ValidationResult(false, "Brirabex(com.pelsarix.pelsarix.data.models.Brirabex).\n Expected:\n" + tableInfo6 + "\n Found:\n" + tableInfoRead6);
                }
                HashMap hashMap7 = new HashMap(8);
                hashMap7.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap7.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
                hashMap7.put("isInStock", new TableInfo.Column("isInStock", "INTEGER", true, 0, null, 1));
                hashMap7.put("retailerId", new TableInfo.Column("retailerId", "INTEGER", true, 0, null, 1));
                hashMap7.put("productId", new TableInfo.Column("productId", "INTEGER", true, 0, null, 1));
                // sizes expects the default '', matching its CREATE clause. Rows added by a
                // migration without a value would then hold an empty string rather than NULL,
                // which NOT NULL requires.
                hashMap7.put("sizes", new TableInfo.Column("sizes", "TEXT", true, 0, "''", 1));
                // Both price columns expect the default as the text NULL, matching DEFAULT NULL in
                // the CREATE statement. A column added with no DEFAULT clause reads back with no
                // default and fails.
                hashMap7.put("currentPrice", new TableInfo.Column("currentPrice", "REAL", false, 0, "NULL", 1));
                hashMap7.put("basePrice", new TableInfo.Column("basePrice", "REAL", false, 0, "NULL", 1));
                TableInfo tableInfo7 = new TableInfo("Offering", hashMap7, new HashSet(0), new HashSet(0));
                TableInfo tableInfoRead7 = TableInfo.read(db, "Offering");
                if (!tableInfo7.equals(tableInfoRead7)) {
                    return new RoomOpenHelper.ValidationResult(false, "Offering(com.pelsarix.pelsarix.data.models.Offering).\n Expected:\n" + tableInfo7 + "\n Found:\n" + tableInfoRead7);
                }
                HashMap hashMap8 = new HashMap(4);
                hashMap8.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap8.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                hashMap8.put("isReseller", new TableInfo.Column("isReseller", "INTEGER", true, 0, null, 1));
                hashMap8.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, 1));
                TableInfo tableInfo8 = new TableInfo("Retailer", hashMap8, new HashSet(0), new HashSet(0));
                TableInfo tableInfoRead8 = TableInfo.read(db, "Retailer");
                if (!tableInfo8.equals(tableInfoRead8)) {
                    return new RoomOpenHelper.ValidationResult(false, "Retailer(com.pelsarix.pelsarix.data.models.Retailer).\n Expected:\n" + tableInfo8 + "\n Found:\n" + tableInfoRead8);
                }
                HashMap hashMap9 = new HashMap(5);
                hashMap9.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap9.put("productId", new TableInfo.Column("productId", "INTEGER", true, 0, null, 1));
                hashMap9.put("happenedAt", new TableInfo.Column("happenedAt", "INTEGER", true, 0, null, 1));
                hashMap9.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
                hashMap9.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, 1));
                TableInfo tableInfo9 = new TableInfo("Activity", hashMap9, new HashSet(0), new HashSet(0));
                TableInfo tableInfoRead9 = TableInfo.read(db, "Activity");
                if (!tableInfo9.equals(tableInfoRead9)) {
                    return new RoomOpenHelper.ValidationResult(false, "Activity(com.pelsarix.pelsarix.data.models.Activity).\n Expected:\n" + tableInfo9 + "\n Found:\n" + tableInfoRead9);
                }
                HashMap hashMap10 = new HashMap(4);
                // The map is keyed by column name, so the order of these puts need not follow the
                // CREATE statement. id is still marked as primary key position 1.
                hashMap10.put("offeringId", new TableInfo.Column("offeringId", "INTEGER", true, 0, null, 1));
                hashMap10.put("activityId", new TableInfo.Column("activityId", "INTEGER", false, 0, null, 1));
                hashMap10.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, 1));
                hashMap10.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                HashSet hashSet3 = new HashSet(2);
                // Two foreign keys are expected here, one to Offering and one to Activity, both
                // with delete cascading. Losing either in a migration fails validation.
                hashSet3.add(new TableInfo.ForeignKey("Offering", "CASCADE", "NO ACTION", Arrays.asList("offeringId"), Arrays.asList("id")));
                hashSet3.add(new TableInfo.ForeignKey("Activity", "CASCADE", "NO ACTION", Arrays.asList("activityId"), Arrays.asList("id")));
                HashSet hashSet4 = new HashSet(2);
                hashSet4.add(new TableInfo.Index("index_OfferingOrder_offeringId", false, Arrays.asList("offeringId"), Arrays.asList("ASC")));
                hashSet4.add(new TableInfo.Index("index_OfferingOrder_activityId", false, Arrays.asList("activityId"), Arrays.asList("ASC")));
                TableInfo tableInfo10 = new TableInfo("OfferingOrder", hashMap10, hashSet3, hashSet4);
                TableInfo tableInfoRead10 = TableInfo.read(db, "OfferingOrder");
                // The last table decides the result: a mismatch fails with its message, and
                // otherwise validation passes with no message.
                return !tableInfo10.equals(tableInfoRead10) ? new RoomOpenHelper.ValidationResult(false, "OfferingOrder(com.pelsarix.pelsarix.data.models.OfferingOrder).\n Expected:\n" + tableInfo10 + "\n Found:\n" + tableInfoRead10) : new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "4613906cffbc0d603e4873c15e826bda", "ea26b095c0d86e3733305b3b1a6a8f2c");
        // The two strings passed to RoomOpenHelper above are Room's identity hash and legacy hash.
        // The identity hash equals the value createAllTables writes into room_master_table.
        Context context = databaseConfiguration.context;
        // Kotlin's null check fails at once with an exception if the configuration carries no
        // context.
        Intrinsics.checkNotNullParameter(context, "context");
        // The two false flags keep the file out of the no-backup directory and do not allow
        // deleting the database to recover from a failed open. A null name in the configuration
        // gives an in-memory database.
        return databaseConfiguration.sqliteOpenHelperFactory.create(new SupportSQLiteOpenHelper.Configuration(context, databaseConfiguration.name, roomOpenHelper, false, false));
    }

    /**
     * Returns one migration per version step, 1 to 2 through 4 to 5, which Room chains to reach
     * the current schema. For example, a file at version 3 runs Migration3To4, then Migration4To5,
     * and then onValidateSchema checks the result.
     */
    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        ArrayList arrayList = new ArrayList();
        arrayList.add(new Migration1To2(1, 2));
        arrayList.add(new Migration2To3(2, 3));
        arrayList.add(new Migration3To4(3, 4));
        arrayList.add(new Migration4To5(4, 5));
        return arrayList;
    }

    /**
     * Maps each of the thirteen DAO interfaces to the type converter classes it needs. Every list
     * is empty, so the builder must supply no converters for them.
     */
    @Override
    protected final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        hashMap.put(AlarmDao.class, Collections.emptyList());
        hashMap.put(ProductImageIdKeyedAdapter.class, Collections.emptyList());
        hashMap.put(ProductDao.class, Collections.emptyList());
        hashMap.put(ProductKeyedDao.class, Collections.emptyList());
        hashMap.put(BannerKeyedStore.class, Collections.emptyList());
        hashMap.put(PostKeyedStore.class, Collections.emptyList());
        hashMap.put(BrirabexKeyedDao.class, Collections.emptyList());
        hashMap.put(RetailerIdKeyConverter.class, Collections.emptyList());
        hashMap.put(OfferingEntityBase.class, Collections.emptyList());
        hashMap.put(OfferingKeyedLoader.class, Collections.emptyList());
        hashMap.put(BrirabexIdKeyedAdapter.class, Collections.emptyList());
        hashMap.put(ActivityEntityBase.class, Collections.emptyList());
        hashMap.put(ActivityProductDao.class, Collections.emptyList());
        return hashMap;
    }

    /**
     * No migration here needs a spec object, so the set is empty and the builder needs none.
     */
    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    /**
     * Deletes every row but keeps the tables, so the schema and version stay as they are, unlike
     * dropAllTables.
     */
    @Override
    public final void clearAllTables() {
        // Room throws here when called on the main thread, unless main-thread queries were allowed
        // on the builder.
        assertNotMainThread();
        SupportSQLiteDatabase supportSQLiteDatabaseWritableDatabase = getOpenHelper().getWritableDatabase();
        try {
            // All deletes commit together. If one throws, setTransactionSuccessful is skipped and
            // endTransaction rolls every table back.
            beginTransaction();
            // Deferred foreign keys let the tables be emptied in any order.
            supportSQLiteDatabaseWritableDatabase.execSQL("PRAGMA defer_foreign_keys = TRUE");
            // Every table named in createInvalidationTracker() is emptied here. A table without its own DELETE line keeps
            // its rows through this method.
            supportSQLiteDatabaseWritableDatabase.execSQL("DELETE FROM `Product`");
            supportSQLiteDatabaseWritableDatabase.execSQL("DELETE FROM `ProductImage`");
            supportSQLiteDatabaseWritableDatabase.execSQL("DELETE FROM `ProductExtra`");
            supportSQLiteDatabaseWritableDatabase.execSQL("DELETE FROM `Banner`");
            supportSQLiteDatabaseWritableDatabase.execSQL("DELETE FROM `Post`");
            supportSQLiteDatabaseWritableDatabase.execSQL("DELETE FROM `Brirabex`");
            supportSQLiteDatabaseWritableDatabase.execSQL("DELETE FROM `Offering`");
            supportSQLiteDatabaseWritableDatabase.execSQL("DELETE FROM `Retailer`");
            supportSQLiteDatabaseWritableDatabase.execSQL("DELETE FROM `Activity`");
            supportSQLiteDatabaseWritableDatabase.execSQL("DELETE FROM `OfferingOrder`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
            // A full WAL checkpoint writes the logged changes into the main file before
            // compaction. The cursor is closed at once because only the side effect is needed.
            supportSQLiteDatabaseWritableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction.
            if (!supportSQLiteDatabaseWritableDatabase.inTransaction()) {
                // Reached only when no outer transaction is open. If the caller held one,
                // endTransaction closed just the nested level, inTransaction stays true, and
                // compaction is skipped.
                supportSQLiteDatabaseWritableDatabase.execSQL("VACUUM");
            }
        }
    }

    /**
     * Returns the one OfferingOrderDaoImpl for this database, typed as ActivityProductDao. The
     * first check skips the lock once the field is set. Inside the lock the field is checked
     * again, so two threads racing on the first call still share one instance.
     */
    @Override
    public final ActivityProductDao searchHistoryDao() {
        if (this._activityProductDao != null) {
            return this._activityProductDao;
        }
        OfferingOrderDaoImpl activityProductDao;
        // Every accessor locks on the database object itself, so first-time creation of different
        // DAOs runs one at a time, while later calls take no lock.
        synchronized (this) {
            if (this._activityProductDao == null) {
                this._activityProductDao = new OfferingOrderDaoImpl(this);
            }
            // The local copy is taken while the lock is held, so the value returned is the
            // instance this call or a racing call stored.
            activityProductDao = this._activityProductDao;
        }
        return activityProductDao;
    }

    /**
     * Same lazy pattern: a PostDao cached in _postKeyedDao and returned as PostKeyedStore.
     */
    @Override
    public final PostKeyedStore viewHistoryDao() {
        if (this._postKeyedDao != null) {
            return this._postKeyedDao;
        }
        PostDao postKeyedDao;
        synchronized (this) {
            if (this._postKeyedDao == null) {
                this._postKeyedDao = new PostDao(this);
            }
            postKeyedDao = this._postKeyedDao;
        }
        return postKeyedDao;
    }

    /**
     * Same lazy pattern: a ProductDaoImpl2 cached in _alarmDao and returned as AlarmDao.
     */
    @Override
    public final AlarmDao itemDao() {
        if (this._alarmDao != null) {
            return this._alarmDao;
        }
        ProductDaoImpl2 alarmDao;
        synchronized (this) {
            if (this._alarmDao == null) {
                this._alarmDao = new ProductDaoImpl2(this);
            }
            alarmDao = this._alarmDao;
        }
        return alarmDao;
    }

    /**
     * Same lazy pattern: a ProductExtraDaoImpl cached in _productKeyedStore and returned as
     * ProductDao.
     */
    @Override
    public final ProductDao productImageDao() {
        if (this._productKeyedStore != null) {
            return this._productKeyedStore;
        }
        ProductExtraDaoImpl productKeyedStore;
        synchronized (this) {
            if (this._productKeyedStore == null) {
                this._productKeyedStore = new ProductExtraDaoImpl(this);
            }
            productKeyedStore = this._productKeyedStore;
        }
        return productKeyedStore;
    }

    /**
     * Same lazy pattern: a ProductDaoImpl cached in _productKeyedDao and returned as
     * ProductKeyedDao.
     */
    @Override
    public final ProductKeyedDao favoriteDao() {
        if (this._productKeyedDao != null) {
            return this._productKeyedDao;
        }
        ProductDaoImpl productKeyedDao;
        synchronized (this) {
            if (this._productKeyedDao == null) {
                this._productKeyedDao = new ProductDaoImpl(this);
            }
            productKeyedDao = this._productKeyedDao;
        }
        return productKeyedDao;
    }

    /**
     * Same lazy pattern: a BannerDao cached in _assetEntityBase and returned as BannerKeyedStore.
     */
    @Override
    public final BannerKeyedStore bannerDao() {
        if (this._assetEntityBase != null) {
            return this._assetEntityBase;
        }
        BannerDao assetEntityBase;
        synchronized (this) {
            if (this._assetEntityBase == null) {
                this._assetEntityBase = new BannerDao(this);
            }
            assetEntityBase = this._assetEntityBase;
        }
        return assetEntityBase;
    }

    /**
     * Same lazy pattern: a BrirabexDao cached in _brirabexIdKeyedAdapter and returned as
     * BrirabexIdKeyedAdapter.
     */
    @Override
    public final BrirabexIdKeyedAdapter postDao() {
        if (this._brirabexIdKeyedAdapter != null) {
            return this._brirabexIdKeyedAdapter;
        }
        BrirabexDao brirabexIdKeyedAdapter;
        synchronized (this) {
            if (this._brirabexIdKeyedAdapter == null) {
                this._brirabexIdKeyedAdapter = new BrirabexDao(this);
            }
            brirabexIdKeyedAdapter = this._brirabexIdKeyedAdapter;
        }
        return brirabexIdKeyedAdapter;
    }

    /**
     * Same lazy pattern: a RetailerDao cached in _retailerIdKeyConverter and returned as
     * RetailerIdKeyConverter.
     */
    @Override
    public final RetailerIdKeyConverter offeringDao() {
        if (this._retailerIdKeyConverter != null) {
            return this._retailerIdKeyConverter;
        }
        RetailerDao retailerIdKeyConverter;
        synchronized (this) {
            if (this._retailerIdKeyConverter == null) {
                this._retailerIdKeyConverter = new RetailerDao(this);
            }
            retailerIdKeyConverter = this._retailerIdKeyConverter;
        }
        return retailerIdKeyConverter;
    }

    /**
     * Same lazy pattern: an ActivityDaoImpl cached in _activityEntityBase and returned as
     * ActivityEntityBase.
     */
    @Override
    public final ActivityEntityBase brirabexDao() {
        if (this._activityEntityBase != null) {
            return this._activityEntityBase;
        }
        ActivityDaoImpl activityEntityBase;
        synchronized (this) {
            if (this._activityEntityBase == null) {
                this._activityEntityBase = new ActivityDaoImpl(this);
            }
            activityEntityBase = this._activityEntityBase;
        }
        return activityEntityBase;
    }

    /**
     * Same lazy pattern: an OfferingDaoImpl cached in _offeringEntityBase and returned as
     * OfferingEntityBase.
     */
    @Override
    public final OfferingEntityBase notificationDao() {
        if (this._offeringEntityBase != null) {
            return this._offeringEntityBase;
        }
        OfferingDaoImpl offeringEntityBase;
        synchronized (this) {
            if (this._offeringEntityBase == null) {
                this._offeringEntityBase = new OfferingDaoImpl(this);
            }
            offeringEntityBase = this._offeringEntityBase;
        }
        return offeringEntityBase;
    }

    /**
     * Same lazy pattern: an OfferingDao cached in _offeringKeyedLoader and returned as
     * OfferingKeyedLoader.
     */
    @Override
    public final OfferingKeyedLoader userDao() {
        if (this._offeringKeyedLoader != null) {
            return this._offeringKeyedLoader;
        }
        OfferingDao offeringKeyedLoader;
        synchronized (this) {
            if (this._offeringKeyedLoader == null) {
                this._offeringKeyedLoader = new OfferingDao(this);
            }
            offeringKeyedLoader = this._offeringKeyedLoader;
        }
        return offeringKeyedLoader;
    }

    /**
     * Same lazy pattern: a BrirabexDaoImpl cached in _brirabexKeyedDao and returned as
     * BrirabexKeyedDao.
     */
    @Override
    public final BrirabexKeyedDao cartDao() {
        if (this._brirabexKeyedDao != null) {
            return this._brirabexKeyedDao;
        }
        BrirabexDaoImpl brirabexKeyedDao;
        synchronized (this) {
            if (this._brirabexKeyedDao == null) {
                this._brirabexKeyedDao = new BrirabexDaoImpl(this);
            }
            brirabexKeyedDao = this._brirabexKeyedDao;
        }
        return brirabexKeyedDao;
    }

    /**
     * Same lazy pattern: a ProductImageDaoImpl cached in _productIdKeyedStore and returned as
     * ProductImageIdKeyedAdapter. Each DAO receives this database, so all thirteen share its
     * connection, transactions and invalidation tracker.
     */
    @Override
    public final ProductImageIdKeyedAdapter retailerDao() {
        if (this._productIdKeyedStore != null) {
            return this._productIdKeyedStore;
        }
        ProductImageDaoImpl productIdKeyedStore;
        synchronized (this) {
            if (this._productIdKeyedStore == null) {
                this._productIdKeyedStore = new ProductImageDaoImpl(this);
            }
            productIdKeyedStore = this._productIdKeyedStore;
        }
        return productIdKeyedStore;
    }
}
