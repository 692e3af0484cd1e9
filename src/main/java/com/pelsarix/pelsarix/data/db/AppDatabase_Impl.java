package com.pelsarix.pelsarix.data.db;

import E6.n_2;

import F0.f_2;
import F0.l_2;
import F0.o_2;
import F0.r_2;

import android.content.Context;

import dao.ActivityDaoImpl;
import app.data.dao.ActivityEntityBase;
import app.data.dao.ActivityProductDao;
import app.data.dao.AlarmDao;
import dao.AlarmDaoImpl;
import dao.AssetEntityBase;
import dao.AssetEntityBaseImpl;
import dao.GrailarmDao;
import app.data.dao.BrirabexDaoImpl;
import app.data.dao.BrirabexIdKeyedAdapter;
import app.data.dao.BrirabexKeyedDao;
import app.data.dao.OfferingDao;
import dao.OfferingDaoImpl;
import app.data.dao.OfferingEntityBase;
import app.data.dao.OfferingKeyedLoader;
import dao.OfferingOrderDaoImpl;
import app.data.dao.PostDao;
import dao.PostKeyedDao;
import app.data.dao.ProductDaoImpl;
import dao.ProductIdKeyedStore;
import dao.ProductIdKeyedStoreImpl;
import app.data.dao.ProductKeyedDao;
import dao.ProductKeyedStore;
import dao.ProductKeyedStoreImpl;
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
 * Database with schema version 5 and ten tables. It creates the tables, compares them against an
 * expected shape, lists the migration steps, empties every table on request and creates one
 * instance of each DAO on first use.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * These fields are read without a lock in the accessors, hence volatile. Each stays null until
     * first requested and is then never reassigned.
     */
    public volatile AlarmDaoImpl _alarmDao;
    public volatile ProductIdKeyedStoreImpl _productIdKeyedStore;
    public volatile ProductKeyedStoreImpl _productKeyedStore;
    public volatile ProductDaoImpl _productKeyedDao;
    public volatile AssetEntityBaseImpl _assetEntityBase;
    public volatile PostDao _postKeyedDao;
    public volatile BrirabexDaoImpl _brirabexKeyedDao;
    public volatile RetailerDao _retailerIdKeyConverter;
    public volatile OfferingDaoImpl _offeringEntityBase;
    public volatile OfferingDao _offeringKeyedLoader;
    public volatile GrailarmDao _brirabexIdKeyedAdapter;
    public volatile ActivityDaoImpl _activityEntityBase;
    public volatile OfferingOrderDaoImpl _activityProductDao;

    @Override
    public final l_2 e() {
        // The ten names are the ten tables the callback creates, in the same order. Both maps are
        // empty.
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        return new l_2(this, hashMap, hashMap2, "Product", "ProductImage", "ProductExtra", "Banner", "Post", "Brirabex", "Offering", "Retailer", "Activity", "OfferingOrder");
    }

    @Override
    public final J0.c_2 f(f_2 databaseConfiguration) {
        // Schema version 5.
        r_2 roomOpenHelper = new r_2(databaseConfiguration, new r_2.a_2(5) {
            @Override
            public final void a(K0.c_2 db) {
                // gid here and in Post, and thumbnailUrl in ProductImage, are NOT NULL with an
                // empty-string default, so inserts that omit them still succeed.
                db.q("CREATE TABLE IF NOT EXISTS `Product` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `colorWay` TEXT, `colorDescription` TEXT DEFAULT NULL, `priceInEur` REAL, `sku` TEXT NOT NULL, `releaseAt` INTEGER, `updatedAt` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `permalink` TEXT, `rank` INTEGER, `gid` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`id`))");
                // Deleting a Product row removes its ProductImage rows through the cascade, but
                // only while foreign keys are enabled on the connection. The index on productId
                // keeps that cascade, and lookups by product, from scanning the whole table.
                db.q("CREATE TABLE IF NOT EXISTS `ProductImage` (`id` INTEGER NOT NULL, `order` INTEGER NOT NULL, `productId` INTEGER NOT NULL, `url` TEXT NOT NULL, `copyright` TEXT, `thumbnailUrl` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`id`), FOREIGN KEY(`productId`) REFERENCES `Product`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                db.q("CREATE INDEX IF NOT EXISTS `index_ProductImage_productId` ON `ProductImage` (`productId`)");
                db.q("CREATE TABLE IF NOT EXISTS `ProductExtra` (`id` INTEGER NOT NULL, `isFavorite` INTEGER NOT NULL, `notificationActive` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.q("CREATE TABLE IF NOT EXISTS `Banner` (`id` INTEGER NOT NULL, `url` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, PRIMARY KEY(`id`))");
                db.q("CREATE TABLE IF NOT EXISTS `Post` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `publishedAt` INTEGER NOT NULL, `contentHtml` TEXT, `permalink` TEXT, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `rank` INTEGER, `imageUrl` TEXT NOT NULL, `applink` TEXT NOT NULL, `gid` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`id`))");
                // activityId and postId are nullable and carry no foreign key, so deleting an
                // Activity or Post row leaves these values in place.
                db.q("CREATE TABLE IF NOT EXISTS `Brirabex` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `body` TEXT, `sentAt` INTEGER NOT NULL, `imageUrl` TEXT, `kind` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `activityId` INTEGER, `postId` INTEGER, PRIMARY KEY(`id`))");
                // productId and retailerId carry no foreign key. Deleting a Product or Retailer
                // therefore leaves Offering rows holding an id that no longer exists, and no
                // cascade reaches them.
                db.q("CREATE TABLE IF NOT EXISTS `Offering` (`id` INTEGER NOT NULL, `url` TEXT NOT NULL, `isInStock` INTEGER NOT NULL, `retailerId` INTEGER NOT NULL, `productId` INTEGER NOT NULL, `sizes` TEXT NOT NULL DEFAULT '', `currentPrice` REAL DEFAULT NULL, `basePrice` REAL DEFAULT NULL, PRIMARY KEY(`id`))");
                db.q("CREATE TABLE IF NOT EXISTS `Retailer` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `isReseller` INTEGER NOT NULL, `imageUrl` TEXT, PRIMARY KEY(`id`))");
                db.q("CREATE TABLE IF NOT EXISTS `Activity` (`id` INTEGER NOT NULL, `productId` INTEGER NOT NULL, `happenedAt` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // `order` is quoted because ORDER is an SQL keyword. With AUTOINCREMENT, SQLite
                // never reuses an id, even after the highest row is deleted. A NULL activityId
                // passes the foreign key check. Deleting either the referenced Offering or the
                // referenced Activity deletes the row.
                db.q("CREATE TABLE IF NOT EXISTS `OfferingOrder` (`offeringId` INTEGER NOT NULL, `activityId` INTEGER, `order` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`offeringId`) REFERENCES `Offering`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`activityId`) REFERENCES `Activity`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                db.q("CREATE INDEX IF NOT EXISTS `index_OfferingOrder_offeringId` ON `OfferingOrder` (`offeringId`)");
                db.q("CREATE INDEX IF NOT EXISTS `index_OfferingOrder_activityId` ON `OfferingOrder` (`activityId`)");
                db.q("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This literal is the same one passed as the first string after the callback
                // below. When the schema changes, both occurrences must change together or they
                // stop matching. INSERT OR REPLACE on the fixed id 42 overwrites the one row
                // instead of adding another.
                db.q("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4613906cffbc0d603e4873c15e826bda')");
            }

            @Override
            public final void b(K0.c_2 db) {
                // IF EXISTS lets this run when some of the tables are already missing.
                db.q("DROP TABLE IF EXISTS `Product`");
                db.q("DROP TABLE IF EXISTS `ProductImage`");
                db.q("DROP TABLE IF EXISTS `ProductExtra`");
                db.q("DROP TABLE IF EXISTS `Banner`");
                db.q("DROP TABLE IF EXISTS `Post`");
                db.q("DROP TABLE IF EXISTS `Brirabex`");
                db.q("DROP TABLE IF EXISTS `Offering`");
                db.q("DROP TABLE IF EXISTS `Retailer`");
                db.q("DROP TABLE IF EXISTS `Activity`");
                db.q("DROP TABLE IF EXISTS `OfferingOrder`");
                ArrayList arrayList = AppDatabase_Impl.this.g;
                if (arrayList != null) {
                    java.util.Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        ((o_2.b_2) it.next()).getClass();
                    }
                }
            }

            @Override
            public final void c(K0.c_2 db) {
                ArrayList arrayList = AppDatabase_Impl.this.g;
                if (arrayList != null) {
                    java.util.Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        ((o_2.b_2) it.next()).getClass();
                    }
                }
            }

            @Override
            public final void d(K0.c_2 db) {
                AppDatabase_Impl.this.a = db;
                db.q("PRAGMA foreign_keys = ON");
                AppDatabase_Impl.this.m(db);
                ArrayList arrayList = AppDatabase_Impl.this.g;
                if (arrayList != null) {
                    java.util.Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        ((o_2.b_2) it.next()).a(db);
                    }
                }
            }

            @Override
            public final void e(K0.c_2 db) {
                H0.b_2.a(db);
            }

            @Override
            public final r_2.b_2 f(K0.c_2 db) {
                // Each expected map lists exactly the columns of its CREATE statement. The
                // capacity matches the column count: 12 here, then 6, 3, 3, 11, 10, 8, 4, 5 and 4
                // for the tables that follow.
                HashMap hashMap = new HashMap(12);
                // Default strings here must match the DDL text above. DEFAULT NULL is expected as
                // "NULL", DEFAULT '' as "''", and a column with no DEFAULT clause as null.
                // Changing a column in only one of the two places makes this comparison fail even
                // though the table itself works. The fourth argument is 1 only for id, the single
                // primary-key column in every table.
                hashMap.put("id", new H0.c_2.a_2("id", "INTEGER", true, 1, null, 1));
                hashMap.put("name", new H0.c_2.a_2("name", "TEXT", true, 0, null, 1));
                hashMap.put("colorWay", new H0.c_2.a_2("colorWay", "TEXT", false, 0, null, 1));
                hashMap.put("colorDescription", new H0.c_2.a_2("colorDescription", "TEXT", false, 0, "NULL", 1));
                hashMap.put("priceInEur", new H0.c_2.a_2("priceInEur", "REAL", false, 0, null, 1));
                hashMap.put("sku", new H0.c_2.a_2("sku", "TEXT", true, 0, null, 1));
                hashMap.put("releaseAt", new H0.c_2.a_2("releaseAt", "INTEGER", false, 0, null, 1));
                hashMap.put("updatedAt", new H0.c_2.a_2("updatedAt", "INTEGER", true, 0, null, 1));
                hashMap.put("createdAt", new H0.c_2.a_2("createdAt", "INTEGER", true, 0, null, 1));
                hashMap.put("permalink", new H0.c_2.a_2("permalink", "TEXT", false, 0, null, 1));
                hashMap.put("rank", new H0.c_2.a_2("rank", "INTEGER", false, 0, null, 1));
                hashMap.put("gid", new H0.c_2.a_2("gid", "TEXT", true, 0, "''", 1));
                H0.c_2 tableInfo = new H0.c_2("Product", hashMap, new HashSet(0), new HashSet(0));
                H0.c_2 tableInfoRead = H0.c_2.a(db, "Product");
                // Checking stops at the first table whose expected shape differs from what is read
                // from the file. The returned message carries both versions, and the tables after
                // it are not examined.
                if (!tableInfo.equals(tableInfoRead)) {
                    return new r_2.b_2("Product(com.pelsarix.pelsarix.data.models.Product).\n Expected:\n" + tableInfo + "\n Found:\n" + tableInfoRead, false);
                }
                HashMap hashMap2 = new HashMap(6);
                hashMap2.put("id", new H0.c_2.a_2("id", "INTEGER", true, 1, null, 1));
                hashMap2.put("order", new H0.c_2.a_2("order", "INTEGER", true, 0, null, 1));
                hashMap2.put("productId", new H0.c_2.a_2("productId", "INTEGER", true, 0, null, 1));
                hashMap2.put("url", new H0.c_2.a_2("url", "TEXT", true, 0, null, 1));
                hashMap2.put("copyright", new H0.c_2.a_2("copyright", "TEXT", false, 0, null, 1));
                hashMap2.put("thumbnailUrl", new H0.c_2.a_2("thumbnailUrl", "TEXT", true, 0, "''", 1));
                HashSet hashSet = new HashSet(1);
                // This mirrors the ProductImage DDL: a reference to Product.id with ON DELETE
                // CASCADE and ON UPDATE NO ACTION. Comparing it with the DDL shows the delete
                // action is given before the update action.
                hashSet.add(new H0.c_2.b_2("Product", "CASCADE", "NO ACTION", Arrays.asList("productId"), Arrays.asList("id")));
                HashSet hashSet2 = new HashSet(1);
                // false and ASC correspond to the plain, non-unique CREATE INDEX on productId.
                hashSet2.add(new H0.c_2.d_2("index_ProductImage_productId", false, Arrays.asList("productId"), Arrays.asList("ASC")));
                H0.c_2 tableInfo2 = new H0.c_2("ProductImage", hashMap2, hashSet, hashSet2);
                H0.c_2 tableInfoRead2 = H0.c_2.a(db, "ProductImage");
                if (!tableInfo2.equals(tableInfoRead2)) {
                    return new r_2.b_2("ProductImage(com.pelsarix.pelsarix.data.models.ProductImage).\n Expected:\n" + tableInfo2 + "\n Found:\n" + tableInfoRead2, false);
                }
                HashMap hashMap3 = new HashMap(3);
                hashMap3.put("id", new H0.c_2.a_2("id", "INTEGER", true, 1, null, 1));
                hashMap3.put("isFavorite", new H0.c_2.a_2("isFavorite", "INTEGER", true, 0, null, 1));
                hashMap3.put("notificationActive", new H0.c_2.a_2("notificationActive", "INTEGER", true, 0, null, 1));
                H0.c_2 tableInfo3 = new H0.c_2("ProductExtra", hashMap3, new HashSet(0), new HashSet(0));
                H0.c_2 tableInfoRead3 = H0.c_2.a(db, "ProductExtra");
                if (!tableInfo3.equals(tableInfoRead3)) {
                    return new r_2.b_2("ProductExtra(com.pelsarix.pelsarix.data.models.ProductExtra).\n Expected:\n" + tableInfo3 + "\n Found:\n" + tableInfoRead3, false);
                }
                HashMap hashMap4 = new HashMap(3);
                hashMap4.put("id", new H0.c_2.a_2("id", "INTEGER", true, 1, null, 1));
                hashMap4.put("url", new H0.c_2.a_2("url", "TEXT", true, 0, null, 1));
                hashMap4.put("imageUrl", new H0.c_2.a_2("imageUrl", "TEXT", true, 0, null, 1));
                H0.c_2 tableInfo4 = new H0.c_2("Banner", hashMap4, new HashSet(0), new HashSet(0));
                H0.c_2 tableInfoRead4 = H0.c_2.a(db, "Banner");
                if (!tableInfo4.equals(tableInfoRead4)) {
                    return new r_2.b_2("Banner(com.pelsarix.pelsarix.data.models.Banner).\n Expected:\n" + tableInfo4 + "\n Found:\n" + tableInfoRead4, false);
                }
                HashMap hashMap5 = new HashMap(11);
                hashMap5.put("id", new H0.c_2.a_2("id", "INTEGER", true, 1, null, 1));
                hashMap5.put("title", new H0.c_2.a_2("title", "TEXT", true, 0, null, 1));
                hashMap5.put("publishedAt", new H0.c_2.a_2("publishedAt", "INTEGER", true, 0, null, 1));
                hashMap5.put("contentHtml", new H0.c_2.a_2("contentHtml", "TEXT", false, 0, null, 1));
                hashMap5.put("permalink", new H0.c_2.a_2("permalink", "TEXT", false, 0, null, 1));
                hashMap5.put("createdAt", new H0.c_2.a_2("createdAt", "INTEGER", true, 0, null, 1));
                hashMap5.put("updatedAt", new H0.c_2.a_2("updatedAt", "INTEGER", true, 0, null, 1));
                hashMap5.put("rank", new H0.c_2.a_2("rank", "INTEGER", false, 0, null, 1));
                hashMap5.put("imageUrl", new H0.c_2.a_2("imageUrl", "TEXT", true, 0, null, 1));
                hashMap5.put("applink", new H0.c_2.a_2("applink", "TEXT", true, 0, null, 1));
                hashMap5.put("gid", new H0.c_2.a_2("gid", "TEXT", true, 0, "''", 1));
                H0.c_2 tableInfo5 = new H0.c_2("Post", hashMap5, new HashSet(0), new HashSet(0));
                H0.c_2 tableInfoRead5 = H0.c_2.a(db, "Post");
                if (!tableInfo5.equals(tableInfoRead5)) {
                    return new r_2.b_2("Post(com.pelsarix.pelsarix.data.models.Post).\n Expected:\n" + tableInfo5 + "\n Found:\n" + tableInfoRead5, false);
                }
                HashMap hashMap6 = new HashMap(10);
                hashMap6.put("id", new H0.c_2.a_2("id", "INTEGER", true, 1, null, 1));
                hashMap6.put("title", new H0.c_2.a_2("title", "TEXT", true, 0, null, 1));
                hashMap6.put("body", new H0.c_2.a_2("body", "TEXT", false, 0, null, 1));
                hashMap6.put("sentAt", new H0.c_2.a_2("sentAt", "INTEGER", true, 0, null, 1));
                hashMap6.put("imageUrl", new H0.c_2.a_2("imageUrl", "TEXT", false, 0, null, 1));
                hashMap6.put("kind", new H0.c_2.a_2("kind", "TEXT", true, 0, null, 1));
                hashMap6.put("createdAt", new H0.c_2.a_2("createdAt", "INTEGER", true, 0, null, 1));
                hashMap6.put("updatedAt", new H0.c_2.a_2("updatedAt", "INTEGER", true, 0, null, 1));
                hashMap6.put("activityId", new H0.c_2.a_2("activityId", "INTEGER", false, 0, null, 1));
                hashMap6.put("postId", new H0.c_2.a_2("postId", "INTEGER", false, 0, null, 1));
                H0.c_2 tableInfo6 = new H0.c_2("Brirabex", hashMap6, new HashSet(0), new HashSet(0));
                H0.c_2 tableInfoRead6 = H0.c_2.a(db, "Brirabex");
                if (!tableInfo6.equals(tableInfoRead6)) {
                    return new r_2.b_2("Brirabex(com.pelsarix.pelsarix.data.models.Brirabex).\n Expected:\n" + tableInfo6 + "\n Found:\n" + tableInfoRead6, false);
                }
                HashMap hashMap7 = new HashMap(8);
                hashMap7.put("id", new H0.c_2.a_2("id", "INTEGER", true, 1, null, 1));
                hashMap7.put("url", new H0.c_2.a_2("url", "TEXT", true, 0, null, 1));
                hashMap7.put("isInStock", new H0.c_2.a_2("isInStock", "INTEGER", true, 0, null, 1));
                hashMap7.put("retailerId", new H0.c_2.a_2("retailerId", "INTEGER", true, 0, null, 1));
                hashMap7.put("productId", new H0.c_2.a_2("productId", "INTEGER", true, 0, null, 1));
                hashMap7.put("sizes", new H0.c_2.a_2("sizes", "TEXT", true, 0, "''", 1));
                hashMap7.put("currentPrice", new H0.c_2.a_2("currentPrice", "REAL", false, 0, "NULL", 1));
                hashMap7.put("basePrice", new H0.c_2.a_2("basePrice", "REAL", false, 0, "NULL", 1));
                H0.c_2 tableInfo7 = new H0.c_2("Offering", hashMap7, new HashSet(0), new HashSet(0));
                H0.c_2 tableInfoRead7 = H0.c_2.a(db, "Offering");
                if (!tableInfo7.equals(tableInfoRead7)) {
                    return new r_2.b_2("Offering(com.pelsarix.pelsarix.data.models.Offering).\n Expected:\n" + tableInfo7 + "\n Found:\n" + tableInfoRead7, false);
                }
                HashMap hashMap8 = new HashMap(4);
                hashMap8.put("id", new H0.c_2.a_2("id", "INTEGER", true, 1, null, 1));
                hashMap8.put("name", new H0.c_2.a_2("name", "TEXT", true, 0, null, 1));
                hashMap8.put("isReseller", new H0.c_2.a_2("isReseller", "INTEGER", true, 0, null, 1));
                hashMap8.put("imageUrl", new H0.c_2.a_2("imageUrl", "TEXT", false, 0, null, 1));
                H0.c_2 tableInfo8 = new H0.c_2("Retailer", hashMap8, new HashSet(0), new HashSet(0));
                H0.c_2 tableInfoRead8 = H0.c_2.a(db, "Retailer");
                if (!tableInfo8.equals(tableInfoRead8)) {
                    return new r_2.b_2("Retailer(com.pelsarix.pelsarix.data.models.Retailer).\n Expected:\n" + tableInfo8 + "\n Found:\n" + tableInfoRead8, false);
                }
                HashMap hashMap9 = new HashMap(5);
                hashMap9.put("id", new H0.c_2.a_2("id", "INTEGER", true, 1, null, 1));
                hashMap9.put("productId", new H0.c_2.a_2("productId", "INTEGER", true, 0, null, 1));
                hashMap9.put("happenedAt", new H0.c_2.a_2("happenedAt", "INTEGER", true, 0, null, 1));
                hashMap9.put("createdAt", new H0.c_2.a_2("createdAt", "INTEGER", true, 0, null, 1));
                hashMap9.put("updatedAt", new H0.c_2.a_2("updatedAt", "INTEGER", true, 0, null, 1));
                H0.c_2 tableInfo9 = new H0.c_2("Activity", hashMap9, new HashSet(0), new HashSet(0));
                H0.c_2 tableInfoRead9 = H0.c_2.a(db, "Activity");
                if (!tableInfo9.equals(tableInfoRead9)) {
                    return new r_2.b_2("Activity(com.pelsarix.pelsarix.data.models.Activity).\n Expected:\n" + tableInfo9 + "\n Found:\n" + tableInfoRead9, false);
                }
                HashMap hashMap10 = new HashMap(4);
                hashMap10.put("offeringId", new H0.c_2.a_2("offeringId", "INTEGER", true, 0, null, 1));
                hashMap10.put("activityId", new H0.c_2.a_2("activityId", "INTEGER", false, 0, null, 1));
                hashMap10.put("order", new H0.c_2.a_2("order", "INTEGER", true, 0, null, 1));
                hashMap10.put("id", new H0.c_2.a_2("id", "INTEGER", true, 1, null, 1));
                HashSet hashSet3 = new HashSet(2);
                hashSet3.add(new H0.c_2.b_2("Offering", "CASCADE", "NO ACTION", Arrays.asList("offeringId"), Arrays.asList("id")));
                hashSet3.add(new H0.c_2.b_2("Activity", "CASCADE", "NO ACTION", Arrays.asList("activityId"), Arrays.asList("id")));
                HashSet hashSet4 = new HashSet(2);
                hashSet4.add(new H0.c_2.d_2("index_OfferingOrder_offeringId", false, Arrays.asList("offeringId"), Arrays.asList("ASC")));
                hashSet4.add(new H0.c_2.d_2("index_OfferingOrder_activityId", false, Arrays.asList("activityId"), Arrays.asList("ASC")));
                H0.c_2 tableInfo10 = new H0.c_2("OfferingOrder", hashMap10, hashSet3, hashSet4);
                H0.c_2 tableInfoRead10 = H0.c_2.a(db, "OfferingOrder");
                // Success is returned only when all ten tables match, including the two foreign
                // keys and two indexes of OfferingOrder.
                return !tableInfo10.equals(tableInfoRead10) ? new r_2.b_2("OfferingOrder(com.pelsarix.pelsarix.data.models.OfferingOrder).\n Expected:\n" + tableInfo10 + "\n Found:\n" + tableInfoRead10, false) : new r_2.b_2(null, true);
            }
        }, "4613906cffbc0d603e4873c15e826bda", "ea26b095c0d86e3733305b3b1a6a8f2c");
        Context context = databaseConfiguration.a;
        n_2.f(context, "context");
        return databaseConfiguration.c.a(new J0.c_2.b_2(context, databaseConfiguration.b, roomOpenHelper, false));
    }

    @Override
    public final List g(LinkedHashMap map) {
        ArrayList arrayList = new ArrayList();
        // Each step starts where the previous one ends, forming an unbroken chain from 1 to 5. The
        // map argument is not read.
        arrayList.add(new Migration1To2(1, 2));
        arrayList.add(new Migration2To3(2, 3));
        arrayList.add(new Migration3To4(3, 4));
        arrayList.add(new Migration4To5(4, 5));
        return arrayList;
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> j() {
        HashMap hashMap = new HashMap();
        // Every interface returned by one of the accessors below appears here as a key, each with
        // an empty list.
        hashMap.put(AlarmDao.class, Collections.emptyList());
        hashMap.put(ProductIdKeyedStore.class, Collections.emptyList());
        hashMap.put(ProductKeyedStore.class, Collections.emptyList());
        hashMap.put(ProductKeyedDao.class, Collections.emptyList());
        hashMap.put(AssetEntityBase.class, Collections.emptyList());
        hashMap.put(PostKeyedDao.class, Collections.emptyList());
        hashMap.put(BrirabexKeyedDao.class, Collections.emptyList());
        hashMap.put(RetailerIdKeyConverter.class, Collections.emptyList());
        hashMap.put(OfferingEntityBase.class, Collections.emptyList());
        hashMap.put(OfferingKeyedLoader.class, Collections.emptyList());
        hashMap.put(BrirabexIdKeyedAdapter.class, Collections.emptyList());
        hashMap.put(ActivityEntityBase.class, Collections.emptyList());
        hashMap.put(ActivityProductDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final Set<Class<Object>> i() {
        // A new empty set is returned on every call.
        return new HashSet();
    }

    @Override
    public final void d() {
        a();
        J0.b_2 supportSQLiteDatabaseWritableDatabase = h().k0();
        try {
            c();
            // Deferred foreign keys let the tables be emptied in any order.
            supportSQLiteDatabaseWritableDatabase.q("PRAGMA defer_foreign_keys = TRUE");
            // Every table named in e() is emptied here. A table without its own DELETE line keeps
            // its rows through this method.
            supportSQLiteDatabaseWritableDatabase.q("DELETE FROM `Product`");
            supportSQLiteDatabaseWritableDatabase.q("DELETE FROM `ProductImage`");
            supportSQLiteDatabaseWritableDatabase.q("DELETE FROM `ProductExtra`");
            supportSQLiteDatabaseWritableDatabase.q("DELETE FROM `Banner`");
            supportSQLiteDatabaseWritableDatabase.q("DELETE FROM `Post`");
            supportSQLiteDatabaseWritableDatabase.q("DELETE FROM `Brirabex`");
            supportSQLiteDatabaseWritableDatabase.q("DELETE FROM `Offering`");
            supportSQLiteDatabaseWritableDatabase.q("DELETE FROM `Retailer`");
            supportSQLiteDatabaseWritableDatabase.q("DELETE FROM `Activity`");
            supportSQLiteDatabaseWritableDatabase.q("DELETE FROM `OfferingOrder`");
            p();
        } finally {
            // The finally block runs even when a DELETE throws, so the checkpoint and the
            // conditional VACUUM happen on both paths.
            l();
            // The checkpoint is issued as a query because it returns a result row. That result is
            // closed at once, since only the side effect is needed. FULL copies the write-ahead
            // log into the main file before VACUUM rebuilds it.
            supportSQLiteDatabaseWritableDatabase.n0("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction.
            if (!supportSQLiteDatabaseWritableDatabase.J()) {
                // VACUUM rebuilds the file so that pages freed by the deletes are given back
                // instead of being kept inside the file for reuse.
                supportSQLiteDatabaseWritableDatabase.q("VACUUM");
            }
        }
    }

    @Override
    public final ActivityProductDao activityProductDao() {
        // This is double-checked lazy creation. The unlocked read returns an existing instance
        // cheaply. The second check under the lock stops two threads from each creating one.
        // Because the field is volatile, a reader that sees a non-null value also sees a fully
        // built object. Every accessor below follows the same pattern.
        if (this._activityProductDao != null) {
            return this._activityProductDao;
        }
        OfferingOrderDaoImpl activityProductDao;
        synchronized (this) {
            if (this._activityProductDao == null) {
                this._activityProductDao = new OfferingOrderDaoImpl(this);
            }
            // The value is read inside the lock, so the returned instance is the one this or
            // another thread just stored.
            activityProductDao = this._activityProductDao;
        }
        return activityProductDao;
    }

    @Override
    public final PostKeyedDao postKeyedDao() {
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

    @Override
    public final AlarmDao alarmDao() {
        if (this._alarmDao != null) {
            return this._alarmDao;
        }
        AlarmDaoImpl alarmDao;
        synchronized (this) {
            if (this._alarmDao == null) {
                this._alarmDao = new AlarmDaoImpl(this);
            }
            alarmDao = this._alarmDao;
        }
        return alarmDao;
    }

    @Override
    public final ProductKeyedStore productKeyedStore() {
        if (this._productKeyedStore != null) {
            return this._productKeyedStore;
        }
        ProductKeyedStoreImpl productKeyedStore;
        synchronized (this) {
            if (this._productKeyedStore == null) {
                this._productKeyedStore = new ProductKeyedStoreImpl(this);
            }
            productKeyedStore = this._productKeyedStore;
        }
        return productKeyedStore;
    }

    @Override
    public final ProductKeyedDao productKeyedDao() {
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

    @Override
    public final AssetEntityBase assetEntityBase() {
        if (this._assetEntityBase != null) {
            return this._assetEntityBase;
        }
        AssetEntityBaseImpl assetEntityBase;
        synchronized (this) {
            if (this._assetEntityBase == null) {
                this._assetEntityBase = new AssetEntityBaseImpl(this);
            }
            assetEntityBase = this._assetEntityBase;
        }
        return assetEntityBase;
    }

    @Override
    public final BrirabexIdKeyedAdapter brirabexIdKeyedAdapter() {
        if (this._brirabexIdKeyedAdapter != null) {
            return this._brirabexIdKeyedAdapter;
        }
        GrailarmDao brirabexIdKeyedAdapter;
        synchronized (this) {
            if (this._brirabexIdKeyedAdapter == null) {
                this._brirabexIdKeyedAdapter = new GrailarmDao(this);
            }
            brirabexIdKeyedAdapter = this._brirabexIdKeyedAdapter;
        }
        return brirabexIdKeyedAdapter;
    }

    @Override
    public final RetailerIdKeyConverter retailerIdKeyConverter() {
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

    @Override
    public final ActivityEntityBase activityEntityBase() {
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

    @Override
    public final OfferingEntityBase offeringEntityBase() {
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

    @Override
    public final OfferingKeyedLoader offeringKeyedLoader() {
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

    @Override
    public final BrirabexKeyedDao brirabexKeyedDao() {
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

    @Override
    public final ProductIdKeyedStore productIdKeyedStore() {
        if (this._productIdKeyedStore != null) {
            return this._productIdKeyedStore;
        }
        ProductIdKeyedStoreImpl productIdKeyedStore;
        synchronized (this) {
            if (this._productIdKeyedStore == null) {
                this._productIdKeyedStore = new ProductIdKeyedStoreImpl(this);
            }
            productIdKeyedStore = this._productIdKeyedStore;
        }
        return productIdKeyedStore;
    }
}
