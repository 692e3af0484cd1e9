/*
 * Loads nested read models from a Room database by batched relation queries. findOne, observeOne
 * and observeByIds pass a query to Room's coroutine helpers. Both observers re-run whenever any of
 * the same nine listed tables changes. The loaders form a tree: loadActivities seeds maps for
 * offering orders, offerings and products and calls their loaders, loadOfferings calls
 * loadRetailers, and loadProducts calls loadProductExtras and loadProductImages, so each level
 * costs one IN query per batch of keys rather than one query per row. Every loader returns early
 * on an empty array, splits arrays of more than 999 keys, and closes its cursor in a finally
 * block.
 */
package app.data.dao;

import kotlin.Unit;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.pelsarix.pelsarix.data.db.AppDatabase;
import com.pelsarix.pelsarix.data.db.AppDatabase_Impl;
import com.pelsarix.pelsarix.data.models.ActivityId;
import com.pelsarix.pelsarix.data.models.BrirabexId;
import com.pelsarix.pelsarix.data.models.OfferingId;
import com.pelsarix.pelsarix.data.models.PostId;
import com.pelsarix.pelsarix.data.models.ProductId;
import com.pelsarix.pelsarix.data.models.ProductImageId;
import com.pelsarix.pelsarix.data.models.RetailerId;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import androidx.room.CoroutinesRoom;
import app.offering.FullActivity;
import app.offering.FullOffering;
import app.offering.FullProduct;
import app.product.ActivityEntity;
import app.product.OfferingEntity;
import app.product.OfferingOrderEntity;
import app.product.Post;
import app.product.Product;
import app.product.ProductExtra;
import app.product.ProductImage;
import app.product.Retailer;
import androidx.room.util.RelationUtil;
import androidx.collection.LongSparseArray;
import app.converters.Converters;
import kotlin.coroutines.Continuation;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import kotlinx.coroutines.flow.Flow;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.room.RoomSQLiteQuery;

/**
 * Loads Brirabex rows together with their activities, offering orders, offerings, products,
 * product extras, images, posts and retailers. Each load method fills a LongSparseArray in place,
 * keyed by a row id. The caller seeds the keys, and the method then replaces or appends values for
 * the rows it finds.
 */
public final class BrirabexDao extends BrirabexIdKeyedAdapter {
    public final AppDatabase database;
    public final Converters converters = new Converters(11);

    /**
     * Passes the table name used in the queries below to the base class, and keeps the database
     * for the Room calls in this class.
     */
    public BrirabexDao(final AppDatabase_Impl database) {
        super("Brirabex", database);
        this.database = database;
    }

    /**
     * Suspends while Room runs the callable outside a transaction (false). The fresh
     * CancellationSignal lets Room cancel the running query if the coroutine is cancelled.
     */
    @Override
    public final Object findOne(final SupportSQLiteQuery filters, final Continuation continuation) {
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new DaoCallable2(1, this, filters), continuation);
    }

    /**
     * The Flow runs the callable when collected and again each time Room reports a write to any of
     * the nine listed tables. The list covers every table the loaders below read, so a change to a
     * single Retailer row also causes a new emission.
     */
    @Override
    public final Flow observeOne(final SupportSQLiteQuery filters) {
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"Post", "OfferingOrder", "Retailer", "Offering", "ProductExtra", "ProductImage", "Product", "Activity", "Brirabex"}, new DaoQueryCallable2(1, this, filters));
    }

    @Override
    public final Flow observeByIds(final List ids) {
        // One placeholder is appended per id, and RoomSQLiteQuery.acquire gets the same count. The bind
        // loop below must stay in step with both: three ids give three placeholders, bound at 1, 2
        // and 3.
        final StringBuilder sb = new StringBuilder("SELECT * FROM Brirabex WHERE id IN (");
        final int size = ids.size();
        StringUtil.appendPlaceholders(sb, size);
        sb.append(")");
        final String string = sb.toString();
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(string, size);
        final Iterator<Object> iterator = ids.iterator();
        int i = 1;
        while (iterator.hasNext()) {
            this.converters.getClass();
            final Integer fromBrirabexId = Converters.toInteger((BrirabexId)iterator.next());
            // A null converted id is bound as SQL NULL. NULL never compares equal inside an IN
            // list, so that position matches no row.
            if (fromBrirabexId == null) {
                acquire.bindNull(i);
            }
            else {
                acquire.bindLong(i, (long)fromBrirabexId);
            }
            ++i;
        }
        // Unlike observeOne, this passes true, so the callable runs inside a transaction and all
        // of its statements see one consistent snapshot.
        return CoroutinesRoom.createFlow(this.database, true, new String[]{"Post", "OfferingOrder", "Retailer", "Offering", "ProductExtra", "ProductImage", "Product", "Activity", "Brirabex"}, new DaoQueryCallable(1, this, acquire));
    }

    /**
     * Keys are Activity ids. After the call, each key whose row exists maps to a FullActivity, and
     * a key with no row keeps the value the caller seeded. The three child loaders run between the
     * two passes over the cursor, so every FullActivity is built from finished lists and an
     * already loaded product.
     */
    public final void loadActivities(final LongSparseArray<FullActivity> changePayload) {
        final Converters converters = this.converters;
        // With no keys the query would have no placeholders, so the method returns without
        // touching the database.
        if (changePayload.isEmpty()) {
            return;
        }
        // Room's helper cuts the keys into chunks of at most 999, which is SQLite's usual
        // bound-parameter limit, and runs this method on each chunk. With the false flag it copies
        // each chunk's FullActivity values back into this array. For example, 2,500 keys run as
        // chunks of 999, 999 and 502.
        if (changePayload.size() > 999) {
            RelationUtil.recursiveFetchLongSparseArray(changePayload, false, map -> {
                loadActivities(map);
                return Unit.INSTANCE;
            });
            return;
        }
        // The five columns are read by position, 0 to 4, further down, so reordering this list
        // means changing every index that reads it.
        final StringBuilder sb = new StringBuilder("SELECT `id`,`productId`,`happenedAt`,`createdAt`,`updatedAt` FROM `Activity` WHERE `id` IN (");
        final int size = changePayload.size();
        StringUtil.appendPlaceholders(sb, size);
        sb.append(")");
        final String string = sb.toString();
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(string, size);
        int i = 1;
        // j walks the sparse array by index while i is the 1-based bind position, so the key at
        // index 0 is bound at position 1.
        for (int j = 0; j < changePayload.size(); ++j, ++i) {
            acquire.bindLong(i, changePayload.keyAt(j));
        }
        // The true flag lets Room copy a cursor too large for one window into memory. This matters
        // here because the rows are read in two passes.
        final Cursor query = DBUtil.query(this.database, acquire, true);
        try {
            final int columnIndex = CursorUtil.getColumnIndex(query, "id");
            // Without an id column no row can be matched to a key, so the array is left unchanged.
            // The finally block still closes the cursor.
            if (columnIndex == -1) {
                return;
            }
            // These maps collect child keys in the first pass. Offering orders and offerings are
            // keyed by Activity id, and products are keyed by the activity's productId.
            final LongSparseArray<ArrayList<OfferingOrderEntity>> changePayload2 = new LongSparseArray<ArrayList<OfferingOrderEntity>>();
            final LongSparseArray<ArrayList<FullOffering>> changePayload3 = new LongSparseArray<ArrayList<FullOffering>>();
            final LongSparseArray<FullProduct> changePayload4 = new LongSparseArray<FullProduct>();
            while (query.moveToNext()) {
                // Column 0 is id. The containsKey guard gives each Activity exactly one empty
                // list, so the child loaders have a list to append to, and an activity with no
                // matches ends up with an empty list rather than null.
                final long long1 = query.getLong(0);
                if (!changePayload2.containsKey(long1)) {
                    changePayload2.put(long1, new ArrayList<OfferingOrderEntity>());
                }
                final long long2 = query.getLong(0);
                if (!changePayload3.containsKey(long2)) {
                    changePayload3.put(long2, new ArrayList<FullOffering>());
                }
                // Column 1 is productId. Putting null registers the key, and activities that share
                // a product collapse to one key, so the product is fetched once. If no Product row
                // exists, the null stays and FullActivity receives a null product.
                changePayload4.put(query.getLong(1), (FullProduct)null);
            }
            // Rewinds to before the first row so the second pass starts from row 0 after the child
            // loads.
            query.moveToPosition(-1);
            // The order among these three calls does not matter, since each fills only its own
            // array. All three must finish before the second pass reads the arrays.
            this.loadOfferingOrders((LongSparseArray<ArrayList<OfferingOrderEntity>>)changePayload2);
            this.loadOfferings((LongSparseArray<ArrayList<FullOffering>>)changePayload3);
            this.loadProducts((LongSparseArray<FullProduct>)changePayload4);
            while (query.moveToNext()) {
                final long long3 = query.getLong(columnIndex);
                // Skips rows whose id was not requested. A matched row replaces the caller's seed
                // value.
                if (!changePayload.containsKey(long3)) {
                    continue;
                }
                Integer n;
                if (query.isNull(0)) {
                    n = null;
                }
                else {
                    n = query.getInt(0);
                }
                converters.getClass();
                final ActivityId activityId = Converters.toActivityId(n);
                // id, productId and the three timestamps are required. A NULL in any of them
                // throws IllegalStateException and ends the whole load, and entries already
                // replaced in earlier rows stay replaced.
                if (activityId == null) {
                    throw new IllegalStateException("Expected NON-NULL 'com.pelsarix.pelsarix.data.models.ActivityId', but it was NULL.");
                }
                Integer n2;
                if (query.isNull(1)) {
                    n2 = null;
                }
                else {
                    n2 = query.getInt(1);
                }
                final ProductId productId = Converters.toProductId(n2);
                if (productId == null) {
                    throw new IllegalStateException("Expected NON-NULL 'com.pelsarix.pelsarix.data.models.ProductId', but it was NULL.");
                }
                Long n3;
                if (query.isNull(2)) {
                    n3 = null;
                }
                else {
                    n3 = query.getLong(2);
                }
                // Columns 2, 3 and 4 are happenedAt, createdAt and updatedAt. Each is read as a
                // nullable long and turned into an Instant by the converter.
                final Instant instant = Converters.toInstant(n3);
                if (instant == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
                }
                Long n4;
                if (query.isNull(3)) {
                    n4 = null;
                }
                else {
                    n4 = query.getLong(3);
                }
                final Instant instant2 = Converters.toInstant(n4);
                if (instant2 == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
                }
                Long n5;
                if (query.isNull(4)) {
                    n5 = null;
                }
                else {
                    n5 = query.getLong(4);
                }
                final Instant instant3 = Converters.toInstant(n5);
                if (instant3 == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
                }
                final ActivityEntity activityEntity = new ActivityEntity(activityId, productId, instant, instant2, instant3);
                // These lookups use the same column values that seeded the maps in the first pass.
                // As a result, list and list2 exist for every row reached here, while fullProduct
                // can be null.
                final ArrayList<OfferingOrderEntity> list = changePayload2.get(query.getLong(0));
                final ArrayList<FullOffering> list2 = changePayload3.get(query.getLong(0));
                final FullProduct fullProduct = changePayload4.get(query.getLong(1));
                changePayload.put(long3, new FullActivity(activityEntity, list, list2, fullProduct));
            }
        }
        finally {
            // Closing in finally also covers the early return and any IllegalStateException thrown
            // above.
            query.close();
        }
    }

    /**
     * Keys are Activity ids, and each value must already be a list, because rows for a key without
     * a list are dropped. Values are never replaced, so the caller sees the added rows through the
     * lists it passed in.
     */
    public final void loadOfferingOrders(final LongSparseArray<ArrayList<OfferingOrderEntity>> changePayload) {
        final Converters converters = this.converters;
        if (changePayload.isEmpty()) {
            return;
        }
        // Chunks run with the true flag because the values are lists shared with this array.
        // Appending inside a chunk already updates the caller's lists, so nothing is copied back.
        if (changePayload.size() > 999) {
            RelationUtil.recursiveFetchLongSparseArray(changePayload, true, map -> {
                loadOfferingOrders(map);
                return Unit.INSTANCE;
            });
            return;
        }
        // Filters on activityId rather than id because the keys are Activity ids. The positions
        // are offeringId 0, activityId 1, order 2 and id 3.
        final StringBuilder sb = new StringBuilder("SELECT `offeringId`,`activityId`,`order`,`id` FROM `OfferingOrder` WHERE `activityId` IN (");
        final int size = changePayload.size();
        StringUtil.appendPlaceholders(sb, size);
        sb.append(")");
        final String string = sb.toString();
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(string, size);
        int i = 1;
        for (int j = 0; j < changePayload.size(); ++j, ++i) {
            acquire.bindLong(i, changePayload.keyAt(j));
        }
        // A single pass over the rows, so no in-memory copy is requested.
        final Cursor query = DBUtil.query(this.database, acquire, false);
        try {
            final int columnIndex = CursorUtil.getColumnIndex(query, "activityId");
            if (columnIndex == -1) {
                return;
            }
            while (query.moveToNext()) {
                Long value;
                // A row with a NULL activityId cannot belong to any key, so it is skipped before
                // any column is converted.
                if (query.isNull(columnIndex)) {
                    value = null;
                }
                else {
                    value = query.getLong(columnIndex);
                }
                if (value == null) {
                    continue;
                }
                final ArrayList<OfferingOrderEntity> list = changePayload.get(value.longValue());
                if (list == null) {
                    continue;
                }
                Integer n;
                if (query.isNull(0)) {
                    n = null;
                }
                else {
                    n = query.getInt(0);
                }
                converters.getClass();
                final OfferingId offeringId = Converters.toOfferingId(n);
                if (offeringId == null) {
                    throw new IllegalStateException("Expected NON-NULL 'com.pelsarix.pelsarix.data.models.OfferingId', but it was NULL.");
                }
                Integer n2;
                if (query.isNull(1)) {
                    n2 = null;
                }
                else {
                    n2 = query.getInt(1);
                }
                // Column 1 is the same activityId column checked above, so n2 is never null at
                // this point.
                final ActivityId activityId = Converters.toActivityId(n2);
                final int int1 = query.getInt(2);
                final long long1 = query.getLong(3);
                // Rows are appended in the order the cursor returns them. The order value is
                // stored on the entity and is not used to sort the list.
                list.add(new OfferingOrderEntity(offeringId, activityId, int1, long1));
            }
        }
        finally {
            query.close();
        }
    }

    /**
     * Appends to each keyed Activity's list the Offerings linked to it through the OfferingOrder
     * junction table, each paired with its Retailer. An offering linked to two activities is read
     * twice and added to both lists as separate FullOffering objects.
     */
    public final void loadOfferings(final LongSparseArray<ArrayList<FullOffering>> changePayload) {
        final Converters converters = this.converters;
        if (changePayload.isEmpty()) {
            return;
        }
        if (changePayload.size() > 999) {
            RelationUtil.recursiveFetchLongSparseArray(changePayload, true, map -> {
                loadOfferings(map);
                return Unit.INSTANCE;
            });
            return;
        }
        // The trailing junction activityId is column 8 and tells which key a row belongs to.
        // Columns 0 to 7 are the Offering fields, with retailerId at 3.
        final StringBuilder sb = new StringBuilder("SELECT `Offering`.`id` AS `id`,`Offering`.`url` AS `url`,`Offering`.`isInStock` AS `isInStock`,`Offering`.`retailerId` AS `retailerId`,`Offering`.`productId` AS `productId`,`Offering`.`sizes` AS `sizes`,`Offering`.`currentPrice` AS `currentPrice`,`Offering`.`basePrice` AS `basePrice`,_junction.`activityId` FROM `OfferingOrder` AS _junction INNER JOIN `Offering` ON (_junction.`offeringId` = `Offering`.`id`) WHERE _junction.`activityId` IN (");
        final int size = changePayload.size();
        StringUtil.appendPlaceholders(sb, size);
        sb.append(")");
        final String string = sb.toString();
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(string, size);
        int i = 1;
        for (int j = 0; j < changePayload.size(); ++j, ++i) {
            acquire.bindLong(i, changePayload.keyAt(j));
        }
        final Cursor query = DBUtil.query(this.database, acquire, true);
        try {
            final LongSparseArray<Retailer> changePayload2 = new LongSparseArray<Retailer>();
            // The first pass seeds one null Retailer per distinct retailerId (column 3), so a
            // retailer shared by many offerings is loaded once.
            while (query.moveToNext()) {
                changePayload2.put(query.getLong(3), (Retailer)null);
            }
            query.moveToPosition(-1);
            // loadRetailers must finish before the second pass, so each FullOffering gets its
            // loaded Retailer, or null when no Retailer row has that id.
            this.loadRetailers((LongSparseArray<Retailer>)changePayload2);
            while (query.moveToNext()) {
                // Skips rows whose activity has no list in the array.
                final ArrayList<FullOffering> list = changePayload.get(query.getLong(8));
                if (list == null) {
                    continue;
                }
                Integer n;
                if (query.isNull(0)) {
                    n = null;
                }
                else {
                    n = query.getInt(0);
                }
                converters.getClass();
                final OfferingId offeringId = Converters.toOfferingId(n);
                if (offeringId == null) {
                    throw new IllegalStateException("Expected NON-NULL 'com.pelsarix.pelsarix.data.models.OfferingId', but it was NULL.");
                }
                final String string2 = query.getString(1);
                // isInStock is stored as an integer, and any non-zero value reads as true.
                final boolean b = query.getInt(2) != 0;
                Integer n2;
                if (query.isNull(3)) {
                    n2 = null;
                }
                else {
                    n2 = query.getInt(3);
                }
                final RetailerId retailerId = Converters.toRetailerId(n2);
                if (retailerId == null) {
                    throw new IllegalStateException("Expected NON-NULL 'com.pelsarix.pelsarix.data.models.RetailerId', but it was NULL.");
                }
                Integer n3;
                if (query.isNull(4)) {
                    n3 = null;
                }
                else {
                    n3 = query.getInt(4);
                }
                final ProductId productId = Converters.toProductId(n3);
                if (productId == null) {
                    throw new IllegalStateException("Expected NON-NULL 'com.pelsarix.pelsarix.data.models.ProductId', but it was NULL.");
                }
                // sizes is a single text column that the converter turns into a list. currentPrice
                // and basePrice below stay null when their columns are NULL.
                final List sizeList = Converters.toSizeList(query.getString(5));
                Float n4;
                if (query.isNull(6)) {
                    n4 = null;
                }
                else {
                    n4 = query.getFloat(6);
                }
                Float n5;
                if (query.isNull(7)) {
                    n5 = null;
                }
                else {
                    n5 = query.getFloat(7);
                }
                final OfferingEntity offeringEntity = new OfferingEntity(offeringId, string2, b, retailerId, productId, sizeList, n4, n5);
                final Retailer retailerEntity = changePayload2.get(query.getLong(3));
                // Offerings are appended in cursor order. The query has no ORDER BY, so the list
                // order is whatever SQLite returns for the join.
                list.add(new FullOffering(offeringEntity, retailerEntity));
            }
        }
        finally {
            query.close();
        }
    }

    /**
     * Replaces the value of each keyed Product id with a FullProduct that holds the Product row,
     * its ProductExtra and its images. Keys with no Product row keep their seeded value, which is
     * null when the call comes from loadActivities.
     */
    public final void loadProducts(final LongSparseArray<FullProduct> changePayload) {
        final Converters converters = this.converters;
        if (changePayload.isEmpty()) {
            return;
        }
        if (changePayload.size() > 999) {
            RelationUtil.recursiveFetchLongSparseArray(changePayload, false, map -> {
                loadProducts(map);
                return Unit.INSTANCE;
            });
            return;
        }
        final StringBuilder sb = new StringBuilder("SELECT `id`,`name`,`colorWay`,`colorDescription`,`priceInEur`,`sku`,`releaseAt`,`updatedAt`,`createdAt`,`permalink`,`rank`,`gid` FROM `Product` WHERE `id` IN (");
        final int size = changePayload.size();
        StringUtil.appendPlaceholders(sb, size);
        sb.append(")");
        final String string = sb.toString();
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(string, size);
        int i = 1;
        for (int j = 0; j < changePayload.size(); ++j, ++i) {
            acquire.bindLong(i, changePayload.keyAt(j));
        }
        // The true flag allows a cursor copy, because the rows are read twice, around the child
        // loads.
        final Cursor query = DBUtil.query(this.database, acquire, true);
        try {
            final int columnIndex = CursorUtil.getColumnIndex(query, "id");
            if (columnIndex == -1) {
                return;
            }
            // Both child maps are keyed by the product id from column 0. The extra is looked up by
            // that id in ProductExtra, and the images by their productId.
            final LongSparseArray<ProductExtra> changePayload2 = new LongSparseArray<ProductExtra>();
            final LongSparseArray<ArrayList<ProductImage>> changePayload3 = new LongSparseArray<ArrayList<ProductImage>>();
            while (query.moveToNext()) {
                changePayload2.put(query.getLong(0), (ProductExtra)null);
                final long long1 = query.getLong(0);
                if (!changePayload3.containsKey(long1)) {
                    changePayload3.put(long1, new ArrayList<ProductImage>());
                }
            }
            query.moveToPosition(-1);
            // The rewind and both child loads must come before the second pass, which reads their
            // results.
            this.loadProductExtras((LongSparseArray<ProductExtra>)changePayload2);
            this.loadProductImages((LongSparseArray<ArrayList<ProductImage>>)changePayload3);
            while (query.moveToNext()) {
                // columnIndex resolves to 0, the id column, which is the same key the child maps
                // were seeded with.
                final long long2 = query.getLong(columnIndex);
                if (!changePayload.containsKey(long2)) {
                    continue;
                }
                Integer n;
                if (query.isNull(0)) {
                    n = null;
                }
                else {
                    n = query.getInt(0);
                }
                converters.getClass();
                final ProductId productId = Converters.toProductId(n);
                if (productId == null) {
                    throw new IllegalStateException("Expected NON-NULL 'com.pelsarix.pelsarix.data.models.ProductId', but it was NULL.");
                }
                final String string2 = query.getString(1);
                String string3;
                if (query.isNull(2)) {
                    string3 = null;
                }
                else {
                    string3 = query.getString(2);
                }
                String string4;
                if (query.isNull(3)) {
                    string4 = null;
                }
                else {
                    string4 = query.getString(3);
                }
                Float n2;
                if (query.isNull(4)) {
                    n2 = null;
                }
                else {
                    n2 = query.getFloat(4);
                }
                final String string5 = query.getString(5);
                Long n3;
                if (query.isNull(6)) {
                    n3 = null;
                }
                else {
                    n3 = query.getLong(6);
                }
                // releaseAt (column 6) may stay null, while updatedAt (7) and createdAt (8) are
                // required and throw IllegalStateException when NULL.
                final Instant instant = Converters.toInstant(n3);
                Long n4;
                if (query.isNull(7)) {
                    n4 = null;
                }
                else {
                    n4 = query.getLong(7);
                }
                final Instant instant2 = Converters.toInstant(n4);
                if (instant2 == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
                }
                Long n5;
                if (query.isNull(8)) {
                    n5 = null;
                }
                else {
                    n5 = query.getLong(8);
                }
                final Instant instant3 = Converters.toInstant(n5);
                if (instant3 == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
                }
                String string6;
                if (query.isNull(9)) {
                    string6 = null;
                }
                else {
                    string6 = query.getString(9);
                }
                Integer n6;
                if (query.isNull(10)) {
                    n6 = null;
                }
                else {
                    n6 = query.getInt(10);
                }
                // permalink (9) and rank (10) may be null. gid in column 11 is passed straight
                // from getString.
                final Product productEntity = new Product(productId, string2, string3, string4, n2, string5, instant, instant2, instant3, string6, n6, query.getString(11));
                final ProductExtra productExtraEntity = changePayload2.get(query.getLong(0));
                final ArrayList<ProductImage> list = changePayload3.get(query.getLong(0));
                // The extra is null when no ProductExtra row has this id. The image list is always
                // present because the first pass created one per product id.
                changePayload.put(long2, new FullProduct(productEntity, productExtraEntity, list));
            }
        }
        finally {
            query.close();
        }
    }

    /**
     * Fills one ProductExtra per requested id. isFavorite and notificationActive are
     * integers, and any non-zero value reads as true.
     */
    public final void loadProductExtras(final LongSparseArray<ProductExtra> changePayload) {
        if (changePayload.isEmpty()) {
            return;
        }
        // Values are single objects, so chunks run with the false flag and each chunk's results
        // are copied back.
        if (changePayload.size() > 999) {
            RelationUtil.recursiveFetchLongSparseArray(changePayload, false, map -> {
                loadProductExtras(map);
                return Unit.INSTANCE;
            });
            return;
        }
        final StringBuilder sb = new StringBuilder("SELECT `id`,`isFavorite`,`notificationActive` FROM `ProductExtra` WHERE `id` IN (");
        final int size = changePayload.size();
        StringUtil.appendPlaceholders(sb, size);
        sb.append(")");
        final String string = sb.toString();
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(string, size);
        int i = 1;
        for (int j = 0; j < changePayload.size(); ++j, ++i) {
            acquire.bindLong(i, changePayload.keyAt(j));
        }
        final Cursor query = DBUtil.query(this.database, acquire, false);
        try {
            final int columnIndex = CursorUtil.getColumnIndex(query, "id");
            if (columnIndex == -1) {
                return;
            }
            while (query.moveToNext()) {
                final long long1 = query.getLong(columnIndex);
                if (!changePayload.containsKey(long1)) {
                    continue;
                }
                Integer n;
                if (query.isNull(0)) {
                    n = null;
                }
                else {
                    n = query.getInt(0);
                }
                this.converters.getClass();
                final ProductId productId = Converters.toProductId(n);
                if (productId == null) {
                    throw new IllegalStateException("Expected NON-NULL 'com.pelsarix.pelsarix.data.models.ProductId', but it was NULL.");
                }
                // Only ids that have a row get a value here. Other keys keep their seed, so a
                // product without an extra row gets a null extra.
                changePayload.put(long1, new ProductExtra(productId, query.getInt(1) != 0, query.getInt(2) != 0));
            }
        }
        finally {
            query.close();
        }
    }

    /**
     * Appends each ProductImage row to the list of its productId. It relies on the caller creating
     * one list per key and drops rows whose productId has no list.
     */
    public final void loadProductImages(final LongSparseArray<ArrayList<ProductImage>> changePayload) {
        final Converters converters = this.converters;
        if (changePayload.isEmpty()) {
            return;
        }
        if (changePayload.size() > 999) {
            // With more than 999 keys, chunks run with the true flag, so the shared lists are
            // filled directly. The callback object is built around this DAO.
            RelationUtil.recursiveFetchLongSparseArray(changePayload, true, new FavoriteChangeHandler(this));
            return;
        }
        final StringBuilder sb = new StringBuilder("SELECT `id`,`order`,`productId`,`url`,`copyright`,`thumbnailUrl` FROM `ProductImage` WHERE `productId` IN (");
        final int size = changePayload.size();
        StringUtil.appendPlaceholders(sb, size);
        sb.append(")");
        final String string = sb.toString();
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(string, size);
        int i = 1;
        for (int j = 0; j < changePayload.size(); ++j, ++i) {
            acquire.bindLong(i, changePayload.keyAt(j));
        }
        final Cursor query = DBUtil.query(this.database, acquire, false);
        try {
            final int columnIndex = CursorUtil.getColumnIndex(query, "productId");
            if (columnIndex == -1) {
                return;
            }
            while (query.moveToNext()) {
                final ArrayList<ProductImage> list = changePayload.get(query.getLong(columnIndex));
                if (list == null) {
                    continue;
                }
                final Integer n = query.isNull(0) ? null : Integer.valueOf(query.getInt(0));
                converters.getClass();
                ProductImageId productImageId;
                if (n == null) {
                    productImageId = null;
                }
                else {
                    // The id is wrapped directly in a ProductImageId. A NULL id leaves it null,
                    // and the check below then throws.
                    productImageId = new ProductImageId(n);
                }
                if (productImageId == null) {
                    throw new IllegalStateException("Expected NON-NULL 'com.pelsarix.pelsarix.data.models.ProductImageId', but it was NULL.");
                }
                final int int1 = query.getInt(1);
                Integer n3;
                if (query.isNull(2)) {
                    n3 = null;
                }
                else {
                    n3 = query.getInt(2);
                }
                final ProductId productId = Converters.toProductId(n3);
                if (productId == null) {
                    throw new IllegalStateException("Expected NON-NULL 'com.pelsarix.pelsarix.data.models.ProductId', but it was NULL.");
                }
                final String string2 = query.getString(3);
                String string3;
                if (query.isNull(4)) {
                    string3 = null;
                }
                else {
                    string3 = query.getString(4);
                }
                final String string4 = query.getString(5);
                // The order value is only stored on each image. The list keeps cursor order.
                list.add(new ProductImage(productImageId, int1, productId, string2, string3, string4));
            }
        }
        finally {
            query.close();
        }
    }

    /**
     * Fills one Post per requested Post id. publishedAt, createdAt and updatedAt are
     * required, and rank may be null.
     */
    public final void loadPosts(final LongSparseArray<Post> changePayload) {
        final Converters converters = this.converters;
        if (changePayload.isEmpty()) {
            return;
        }
        // Posts are single values, so chunks run with the false flag and each chunk's Posts are
        // copied back into this array.
        if (changePayload.size() > 999) {
            RelationUtil.recursiveFetchLongSparseArray(changePayload, false, map -> {
                loadPosts(map);
                return Unit.INSTANCE;
            });
            return;
        }
        final StringBuilder sb = new StringBuilder("SELECT `id`,`title`,`publishedAt`,`contentHtml`,`permalink`,`createdAt`,`updatedAt`,`rank`,`imageUrl`,`applink`,`gid` FROM `Post` WHERE `id` IN (");
        final int size = changePayload.size();
        StringUtil.appendPlaceholders(sb, size);
        sb.append(")");
        final String string = sb.toString();
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(string, size);
        int i = 1;
        for (int j = 0; j < changePayload.size(); ++j, ++i) {
            acquire.bindLong(i, changePayload.keyAt(j));
        }
        final Cursor query = DBUtil.query(this.database, acquire, false);
        try {
            final int columnIndex = CursorUtil.getColumnIndex(query, "id");
            if (columnIndex == -1) {
                return;
            }
            while (query.moveToNext()) {
                final long long1 = query.getLong(columnIndex);
                // Rows for ids outside the key set are skipped. Keys without a Post row keep the
                // caller's value.
                if (!changePayload.containsKey(long1)) {
                    continue;
                }
                Integer n;
                if (query.isNull(0)) {
                    n = null;
                }
                else {
                    n = query.getInt(0);
                }
                converters.getClass();
                final PostId postId = Converters.toPostId(n);
                if (postId == null) {
                    throw new IllegalStateException("Expected NON-NULL 'com.pelsarix.pelsarix.data.models.PostId', but it was NULL.");
                }
                // title (1) is read directly, while contentHtml (3) and permalink (4) may be null.
                final String string2 = query.getString(1);
                Long n2;
                if (query.isNull(2)) {
                    n2 = null;
                }
                else {
                    n2 = query.getLong(2);
                }
                final Instant instant = Converters.toInstant(n2);
                if (instant == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
                }
                String string3;
                if (query.isNull(3)) {
                    string3 = null;
                }
                else {
                    string3 = query.getString(3);
                }
                String string4;
                if (query.isNull(4)) {
                    string4 = null;
                }
                else {
                    string4 = query.getString(4);
                }
                Long n3;
                if (query.isNull(5)) {
                    n3 = null;
                }
                else {
                    n3 = query.getLong(5);
                }
                final Instant instant2 = Converters.toInstant(n3);
                if (instant2 == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
                }
                Long n4;
                if (query.isNull(6)) {
                    n4 = null;
                }
                else {
                    n4 = query.getLong(6);
                }
                final Instant instant3 = Converters.toInstant(n4);
                if (instant3 == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
                }
                Integer n5;
                if (query.isNull(7)) {
                    n5 = null;
                }
                else {
                    n5 = query.getInt(7);
                }
                // imageUrl, applink and gid (columns 8 to 10) are passed straight from getString.
                changePayload.put(long1, new Post(postId, string2, instant, string3, string4, instant2, instant3, n5, query.getString(8), query.getString(9), query.getString(10)));
            }
        }
        finally {
            query.close();
        }
    }

    /**
     * Fills one Retailer per requested Retailer id. isReseller is an integer, and any
     * non-zero value reads as true; imageUrl may be null.
     */
    public final void loadRetailers(final LongSparseArray<Retailer> changePayload) {
        if (changePayload.isEmpty()) {
            return;
        }
        if (changePayload.size() > 999) {
            // Chunks run with the false flag, so each chunk's Retailers are copied back. The
            // callback object is built around this DAO.
            RelationUtil.recursiveFetchLongSparseArray(changePayload, false, new ChangeForwarder(this));
            return;
        }
        final StringBuilder sb = new StringBuilder("SELECT `id`,`name`,`isReseller`,`imageUrl` FROM `Retailer` WHERE `id` IN (");
        final int size = changePayload.size();
        StringUtil.appendPlaceholders(sb, size);
        sb.append(")");
        final String string = sb.toString();
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(string, size);
        int i = 1;
        for (int j = 0; j < changePayload.size(); ++j, ++i) {
            acquire.bindLong(i, changePayload.keyAt(j));
        }
        final Cursor query = DBUtil.query(this.database, acquire, false);
        try {
            final int columnIndex = CursorUtil.getColumnIndex(query, "id");
            if (columnIndex == -1) {
                return;
            }
            while (query.moveToNext()) {
                // Column 0 is id, so columnIndex is 0. Ids that were not requested are skipped.
                final long long1 = query.getLong(columnIndex);
                if (!changePayload.containsKey(long1)) {
                    continue;
                }
                Integer n;
                if (query.isNull(0)) {
                    n = null;
                }
                else {
                    n = query.getInt(0);
                }
                this.converters.getClass();
                final RetailerId retailerId = Converters.toRetailerId(n);
                if (retailerId == null) {
                    throw new IllegalStateException("Expected NON-NULL 'com.pelsarix.pelsarix.data.models.RetailerId', but it was NULL.");
                }
                final String string2 = query.getString(1);
                final boolean b = query.getInt(2) != 0;
                String string3;
                if (query.isNull(3)) {
                    string3 = null;
                }
                else {
                    string3 = query.getString(3);
                }
                // Only requested ids with a Retailer row are replaced. When called from
                // loadOfferings, the remaining keys stay null and their FullOffering gets a null
                // retailer.
                changePayload.put(long1, new Retailer(retailerId, string2, b, string3));
            }
        }
        finally {
            query.close();
        }
    }
}
