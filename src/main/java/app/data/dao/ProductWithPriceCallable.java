/*
 * Runs one of six Room DAO operations in a Callable, picked by the kind given with the owning DAO
 * and argument. Kinds 0 and 2 are write transactions that commit only after their adapter returns
 * and otherwise roll back in finally. Kind 0 upserts a single activity and kind 2 deletes one
 * offering. Kind 1 loads the first offering with its retailer, kind 3 reads every post row from a
 * pooled query, and the default reads the first product. Each read closes its cursor in finally,
 * and kind 3 also returns its query to Room's pool.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

import app.converters.Converters;
import app.offering.FullOffering;
import app.product.ActivityEntity;
import app.product.OfferingEntity;
import app.product.Post;
import app.product.Retailer;

import com.pelsarix.pelsarix.data.db.AppDatabase_Impl;
import com.pelsarix.pelsarix.data.models.OfferingId;
import com.pelsarix.pelsarix.data.models.PostId;
import com.pelsarix.pelsarix.data.models.ProductId;
import com.pelsarix.pelsarix.data.models.RetailerId;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class ProductWithPriceCallable implements Callable {
    /**
     * Selects the branch in call. Any value other than 0 to 3 runs the single-product read.
     */
    public final int kind;
    /**
     * The DAO each branch casts to. A type that does not match kind makes the cast throw.
     */
    public final Object owner;
    /**
     * A single entity for the writes, a prepared query for the reads. Kind 3 needs a
     * RoomSQLiteQuery in particular, because it releases it.
     */
    public final Object argument;

    public ProductWithPriceCallable(int kind, Object owner, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        int i = this.kind;
        Object obj = this.argument;
        // kind selects which DAO operation this callable runs
        switch (i) {
            case 0:
                ActivityDaoImpl dao = (ActivityDaoImpl) this.owner;
                RoomDatabase roomDatabase = dao.database;
                roomDatabase.beginTransaction();
                try {
                    // Upserts one activity and returns the number of rows the adapter reports,
                    // boxed.
                    int handled = dao.upsertAdapter.handle((ActivityEntity) obj);
                    // Marks the transaction for commit. Skipping it would make endTransaction roll
                    // back.
                    roomDatabase.setTransactionSuccessful();
                    return Integer.valueOf(handled);
                } finally {
                    roomDatabase.endTransaction();
                }
            case 1:
                OfferingDao dao2 = (OfferingDao) this.owner;
                // The result is walked twice: once to collect retailer ids, once to build the
                // offering.
                Cursor query = DBUtil.query(dao2.database, (SupportSQLiteQuery) obj, true);
                try {
                    int columnIndex = CursorUtil.getColumnIndex(query, "id");
                    int columnIndex2 = CursorUtil.getColumnIndex(query, "url");
                    int columnIndex3 = CursorUtil.getColumnIndex(query, "isInStock");
                    int columnIndex4 = CursorUtil.getColumnIndex(query, "retailerId");
                    int columnIndex5 = CursorUtil.getColumnIndex(query, "productId");
                    int columnIndex6 = CursorUtil.getColumnIndex(query, "sizes");
                    int columnIndex7 = CursorUtil.getColumnIndex(query, "currentPrice");
                    int columnIndex8 = CursorUtil.getColumnIndex(query, "basePrice");
                    LongSparseArray<Retailer> retailers = new LongSparseArray<>();
                    // Each retailerId goes in as a key with no value. Repeated ids collapse, so
                    // rows for retailers 3, 3 and 5 give keys 3 and 5.
                    while (query.moveToNext()) {
                        retailers.put(query.getLong(columnIndex4), null);
                    }
                    // Puts the cursor back before the first row after the key-collecting pass.
                    query.moveToPosition(-1);
                    // Resolves the collected keys to Retailer objects before the offering is
                    // assembled.
                    dao2.loadRetailersByIds(retailers);
                    // With no rows the call returns null. With several rows, only the first
                    // becomes the result.
                    if (!query.moveToFirst()) {
                        return null;
                    }
                    Converters converters = dao2.converters;
                    OfferingId offeringId;
                    // A column absent from the result has index -1 and leaves its field null. An
                    // id column that is present but NULL throws IllegalStateException.
                    if (columnIndex == -1) {
                        offeringId = null;
                    } else {
                        Integer rawOfferingId = query.isNull(columnIndex) ? null : Integer.valueOf(query.getInt(columnIndex));
                        converters.getClass();
                        offeringId = Converters.toOfferingId(rawOfferingId);
                        if (offeringId == null) {
                            throw new IllegalStateException("Expected NON-NULL 'com.pelsarix.pelsarix.data.models.OfferingId', but it was NULL.");
                        }
                    }
                    String url = columnIndex2 == -1 ? null : query.getString(columnIndex2);
                    // Any non-zero stored integer means in stock, and a missing column counts as
                    // not in stock.
                    boolean isInStock = columnIndex3 != -1 && query.getInt(columnIndex3) != 0;
                    RetailerId retailerId;
                    if (columnIndex4 == -1) {
                        retailerId = null;
                    } else {
                        Integer rawRetailerId = query.isNull(columnIndex4) ? null : Integer.valueOf(query.getInt(columnIndex4));
                        converters.getClass();
                        retailerId = Converters.toRetailerId(rawRetailerId);
                        if (retailerId == null) {
                            throw new IllegalStateException("Expected NON-NULL 'com.pelsarix.pelsarix.data.models.RetailerId', but it was NULL.");
                        }
                    }
                    ProductId productId;
                    if (columnIndex5 == -1) {
                        productId = null;
                    } else {
                        Integer rawProductId = query.isNull(columnIndex5) ? null : Integer.valueOf(query.getInt(columnIndex5));
                        converters.getClass();
                        productId = Converters.toProductId(rawProductId);
                        if (productId == null) {
                            throw new IllegalStateException("Expected NON-NULL 'com.pelsarix.pelsarix.data.models.ProductId', but it was NULL.");
                        }
                    }
                    List sizes;
                    if (columnIndex6 == -1) {
                        sizes = null;
                    } else {
                        String rawSizes = query.getString(columnIndex6);
                        converters.getClass();
                        sizes = Converters.toSizeList(rawSizes);
                    }
                    // SQL NULL prices stay null rather than turning into 0.
                    Float currentPrice = columnIndex7 == -1 || query.isNull(columnIndex7) ? null : Float.valueOf(query.getFloat(columnIndex7));
                    Float basePrice = null;
                    if (columnIndex8 != -1 && !query.isNull(columnIndex8)) {
                        basePrice = query.getFloat(columnIndex8);
                    }
                    OfferingEntity offering = new OfferingEntity(offeringId, url, isInStock, retailerId, productId, sizes, currentPrice, basePrice);
                    // Takes the retailer filled in for this row's raw retailerId. It is null if
                    // the load left that key empty.
                    Retailer retailer = retailers.get(query.getLong(columnIndex4));
                    return new FullOffering(offering, retailer);
                } finally {
                    query.close();
                }
            case 2:
                OfferingDaoImpl dao3 = (OfferingDaoImpl) this.owner;
                RoomDatabase roomDatabase2 = dao3.database;
                roomDatabase2.beginTransaction();
                try {
                    // Deletes the one offering. The boxed count is 0 when no row matched it.
                    int handled2 = dao3.deleteAdapter.handle((OfferingEntity) obj);
                    roomDatabase2.setTransactionSuccessful();
                    return Integer.valueOf(handled2);
                } finally {
                    roomDatabase2.endTransaction();
                }
            case 3:
                PostDao dao4 = (PostDao) this.owner;
                RoomDatabase database = dao4.database;
                Converters postConverters = dao4.converters;
                RoomSQLiteQuery roomQuery = (RoomSQLiteQuery) obj;
                Cursor query2 = DBUtil.query(database, roomQuery, false);
                ArrayList arrayList;
                try {
                    // getColumnIndexOrThrow fails at once if the query lacks any Post column,
                    // unlike the optional lookups used for offerings.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(query2, "id");
                    int titleIndex = CursorUtil.getColumnIndexOrThrow(query2, "title");
                    int publishedAtIndex = CursorUtil.getColumnIndexOrThrow(query2, "publishedAt");
                    int contentHtmlIndex = CursorUtil.getColumnIndexOrThrow(query2, "contentHtml");
                    int permalinkIndex = CursorUtil.getColumnIndexOrThrow(query2, "permalink");
                    int createdAtIndex = CursorUtil.getColumnIndexOrThrow(query2, "createdAt");
                    int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(query2, "updatedAt");
                    int rankIndex = CursorUtil.getColumnIndexOrThrow(query2, "rank");
                    int imageUrlIndex = CursorUtil.getColumnIndexOrThrow(query2, "imageUrl");
                    int appLinkIndex = CursorUtil.getColumnIndexOrThrow(query2, "applink");
                    int gidIndex = CursorUtil.getColumnIndexOrThrow(query2, "gid");
                    // Capacity comes from the row count, and an empty result gives an empty list.
                    arrayList = new ArrayList(query2.getCount());
                    while (query2.moveToNext()) {
                        Integer rank = null;
                        Integer rawPostId = query2.isNull(idIndex) ? null : Integer.valueOf(query2.getInt(idIndex));
                        postConverters.getClass();
                        PostId postId = Converters.toPostId(rawPostId);
                        // id, publishedAt, createdAt and updatedAt are required. A NULL in any of
                        // them throws IllegalStateException and no list is returned.
                        if (postId == null) {
                            throw new IllegalStateException("Expected NON-NULL 'com.pelsarix.pelsarix.data.models.PostId', but it was NULL.");
                        }
                        String title = query2.getString(titleIndex);
                        // Timestamps are stored as longs and turned back into Instant by the same
                        // converters class used when writing posts.
                        Instant publishedAt = Converters.toInstant(query2.isNull(publishedAtIndex) ? null : Long.valueOf(query2.getLong(publishedAtIndex)));
                        if (publishedAt == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
                        }
                        String contentHtml = query2.isNull(contentHtmlIndex) ? null : query2.getString(contentHtmlIndex);
                        String permalink = query2.isNull(permalinkIndex) ? null : query2.getString(permalinkIndex);
                        Instant createdAt = Converters.toInstant(query2.isNull(createdAtIndex) ? null : Long.valueOf(query2.getLong(createdAtIndex)));
                        if (createdAt == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
                        }
                        Instant updatedAt = Converters.toInstant(query2.isNull(updatedAtIndex) ? null : Long.valueOf(query2.getLong(updatedAtIndex)));
                        if (updatedAt == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
                        }
                        // rank is the one nullable integer: it stays null when the column is NULL.
                        if (!query2.isNull(rankIndex)) {
                            rank = query2.getInt(rankIndex);
                        }
                        // imageUrl, applink and gid are read without a NULL check, matching the
                        // insert that binds them with no null branch.
                        String imageUrl = query2.getString(imageUrlIndex);
                        String appLink = query2.getString(appLinkIndex);
                        String gid = query2.getString(gidIndex);
                        arrayList.add(new Post(postId, title, publishedAt, contentHtml, permalink, createdAt, updatedAt, rank, imageUrl,
                                appLink, gid));
                    }
                } finally {
                    // Closing the cursor and then releasing the query runs even after an
                    // exception, so the pooled query is given back on every path.
                    query2.close();
                    roomQuery.release();
                }
                return arrayList;
            default:
                ProductDaoImpl2 dao5 = (ProductDaoImpl2) this.owner;
                Cursor query3 = DBUtil.query(dao5.database, (SupportSQLiteQuery) obj, false);
                try {
                    // Only the first product row is read; an empty result gives null.
                    return query3.moveToFirst() ? ProductDaoImpl2.readProduct(dao5, query3) : null;
                } finally {
                    query3.close();
                }
        }
    }
}
