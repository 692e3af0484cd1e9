/*
 * Runs one of five database operations chosen by caseIndex, each packaged as a Callable a DAO can
 * hand to Room's coroutine executor; BannerDao.insertItem uses case 0. owner is cast to the DAO
 * that branch needs and arg to its input, so a caseIndex paired with the wrong DAO or argument
 * fails with ClassCastException. Write branches wrap the work in a transaction that only commits
 * after the call returns normally. Read branches open a cursor, map rows and close the cursor in
 * finally. Case 1 scans the cursor twice so related posts and activities are loaded before the row
 * is built.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pelsarix.pelsarix.data.models.ActivityId;
import com.pelsarix.pelsarix.data.models.BrirabexId;
import com.pelsarix.pelsarix.data.models.PostId;
import com.pelsarix.pelsarix.data.models.ProductId;

import app.converters.Converters;
import app.offering.FullActivity;
import app.offering.FullBrirabex;
import app.product.BannerEntity;
import app.product.Brirabex;
import app.product.Post;
import app.product.Retailer;

import java.time.Instant;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import kotlin.Unit;

// Callable shared by several DAOs; caseIndex selects the operation
public final class DaoCallable2 implements Callable {
    /**
     * Picks the branch of call(). Values 0 to 3 are fixed operations, and any other value falls
     * through to the retailer insert.
     */
    public final int caseIndex;
    /**
     * Cast per branch to BannerDao, BrirabexDao, OfferingOrderDaoImpl, ProductImageDaoImpl or
     * RetailerDao, in caseIndex order.
     */
    public final Object owner;
    /**
     * Input of the branch: a BannerEntity, a SupportSQLiteQuery, a ProductId, a SupportSQLiteQuery
     * or a Retailer, for cases 0, 1, 2, 3 and default.
     */
    public final Object arg;

    public DaoCallable2(final int caseIndex, final Object dao, final Object queryParams) {
        this.caseIndex = caseIndex;
        this.owner = dao;
        this.arg = queryParams;
    }

    @Override
    public final Object call() {
        switch (caseIndex) {
            // deleteAdapter.handle runs inside a transaction, and its int is returned only after
            // setTransactionSuccessful. An exception leaves the transaction unmarked, so
            // endTransaction rolls back.
            case 0: {
                final BannerDao bannerDao = (BannerDao) owner;
                final RoomDatabase db = bannerDao.database;
                db.beginTransaction();

                try {
                    final int handled = bannerDao.deleteAdapter.handle((BannerEntity) arg);
                    db.setTransactionSuccessful();
                    return handled;
                } finally {
                    db.endTransaction();
                }
            }
            // Loads at most one FullBrirabex together with its post and activity, using two passes
            // over the same cursor.
            case 1: {
                final BrirabexDao brirabexDao = (BrirabexDao) owner;
                final Cursor query = DBUtil.query(brirabexDao.database, (SupportSQLiteQuery) arg, true);

                try {
                    // Lookups use getColumnIndex, so an absent column gives -1 and its field stays
                    // null instead of throwing.
                    final int idColumn = CursorUtil.getColumnIndex(query, "id");
                    final int titleColumn = CursorUtil.getColumnIndex(query, "title");
                    final int bodyColumn = CursorUtil.getColumnIndex(query, "body");
                    final int sentAtColumn = CursorUtil.getColumnIndex(query, "sentAt");
                    final int imageUrlColumn = CursorUtil.getColumnIndex(query, "imageUrl");
                    final int kindColumn = CursorUtil.getColumnIndex(query, "kind");
                    final int createdAtColumn = CursorUtil.getColumnIndex(query, "createdAt");
                    final int updatedAtColumn = CursorUtil.getColumnIndex(query, "updatedAt");
                    final int activityIdColumn = CursorUtil.getColumnIndex(query, "activityId");
                    final int postIdColumn = CursorUtil.getColumnIndex(query, "postId");

                    // First pass: every non-null postId and activityId becomes a key with a null
                    // placeholder. Repeated ids collapse, so three rows sharing post 7 produce a
                    // single key 7.
                    final LongSparseArray<Post> posts = new LongSparseArray<>();
                    final LongSparseArray<FullActivity> activities = new LongSparseArray<>();
                    while (query.moveToNext()) {
                        final Long value = query.isNull(postIdColumn) ? null : Long.valueOf(query.getLong(postIdColumn));
                        if (value != null) {
                            posts.put(value, null);
                        }
                        final Long value2 = query.isNull(activityIdColumn) ? null : Long.valueOf(query.getLong(activityIdColumn));
                        if (value2 != null) {
                            activities.put(value2, null);
                        }
                    }
                    query.moveToPosition(-1);
                    // The key maps go to loadPosts and loadActivities before any row is built. The
                    // lookups further down read whatever those calls stored under each key, and a
                    // key left with its placeholder gives a null relation.
                    brirabexDao.loadPosts(posts);
                    brirabexDao.loadActivities(activities);
                    FullBrirabex fullBrirabex;
                    // Only the first row is mapped; an empty result returns null.
                    if (query.moveToFirst()) {
                        final Converters converters = brirabexDao.converters;
                        BrirabexId brirabexId;
                        if (idColumn == -1) {
                            brirabexId = null;
                        } else {
                            // id, sentAt, createdAt and updatedAt are required. A NULL cell, or a
                            // converter result of null, throws IllegalStateException, and the
                            // cursor is still closed by the finally block.
                            final Integer value = query.isNull(idColumn) ? null : Integer.valueOf(query.getInt(idColumn));
                            brirabexId = Converters.toBrirabexId(value);
                            if (brirabexId == null) {
                                throw new IllegalStateException("Expected NON-NULL 'com.pelsarix.pelsarix.data.models.BrirabexId', but it was NULL.");
                            }
                        }
                        String title;
                        if (titleColumn == -1) {
                            title = null;
                        } else {
                            // title and kind are read with plain getString, while body and
                            // imageUrl map NULL to null explicitly.
                            title = query.getString(titleColumn);
                        }
                        String body;
                        if (bodyColumn == -1) {
                            body = null;
                        } else if (query.isNull(bodyColumn)) {
                            body = null;
                        } else {
                            body = query.getString(bodyColumn);
                        }
                        Instant sentAt;
                        if (sentAtColumn == -1) {
                            sentAt = null;
                        } else {
                            final Long value3 = query.isNull(sentAtColumn) ? null : Long.valueOf(query.getLong(sentAtColumn));
                            sentAt = Converters.toInstant(value3);
                            if (sentAt == null) {
                                throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
                            }
                        }
                        String imageUrl;
                        if (imageUrlColumn == -1) {
                            imageUrl = null;
                        } else if (query.isNull(imageUrlColumn)) {
                            imageUrl = null;
                        } else {
                            imageUrl = query.getString(imageUrlColumn);
                        }
                        String kind;
                        if (kindColumn == -1) {
                            kind = null;
                        } else {
                            kind = query.getString(kindColumn);
                        }
                        Instant createdAt;
                        if (createdAtColumn == -1) {
                            createdAt = null;
                        } else {
                            final Long value4 = query.isNull(createdAtColumn) ? null : Long.valueOf(query.getLong(createdAtColumn));
                            createdAt = Converters.toInstant(value4);
                            if (createdAt == null) {
                                throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
                            }
                        }
                        Instant updatedAt;
                        if (updatedAtColumn == -1) {
                            updatedAt = null;
                        } else {
                            final Long value5 = query.isNull(updatedAtColumn) ? null : Long.valueOf(query.getLong(updatedAtColumn));
                            updatedAt = Converters.toInstant(value5);
                            if (updatedAt == null) {
                                throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
                            }
                        }
                        ActivityId activityId;
                        if (activityIdColumn == -1) {
                            activityId = null;
                        } else {
                            // activityId and postId are optional. A null converter result is kept
                            // as the link value rather than rejected.
                            final Integer value6 = query.isNull(activityIdColumn) ? null : Integer.valueOf(query.getInt(activityIdColumn));
                            activityId = Converters.toActivityId(value6);
                        }
                        PostId postId;
                        if (postIdColumn == -1) {
                            postId = null;
                        } else {
                            final Integer value7 = query.isNull(postIdColumn) ? null : Integer.valueOf(query.getInt(postIdColumn));
                            postId = Converters.toPostId(value7);
                        }
                        final Brirabex brirabex = new Brirabex(brirabexId, title, body, sentAt, imageUrl, kind, createdAt, updatedAt, activityId, postId);
                        Post post;
                        // The relation is looked up by the raw long value of the foreign-key
                        // column, the same key type stored in the first pass.
                        if (!query.isNull(postIdColumn)) {
                            post = posts.get(query.getLong(postIdColumn));
                        } else {
                            post = null;
                        }
                        FullActivity fullActivity;
                        if (!query.isNull(activityIdColumn)) {
                            fullActivity = activities.get(query.getLong(activityIdColumn));
                        } else {
                            fullActivity = null;
                        }
                        fullBrirabex = new FullBrirabex(brirabex, post, fullActivity);
                    } else {
                        fullBrirabex = null;
                    }
                    return fullBrirabex;
                } finally {
                    query.close();
                }
            }
            // Deletes through the DAO's shared prepared statement bound to the product id. acquire
            // and release bracket the whole transaction.
            case 2: {
                final OfferingOrderDaoImpl productDao = (OfferingOrderDaoImpl) owner;
                final SharedSQLiteStatement preparedStmtOfDelete = productDao.__preparedStmtOfRemoveAll;
                final RoomDatabase db = productDao.__db;
                final SupportSQLiteStatement acquire = preparedStmtOfDelete.acquire();

                final Integer productId = Converters.toInteger((ProductId) arg);
                // A product id that the converter maps to null binds SQL NULL to parameter 1.
                if (productId == null) {
                    acquire.bindNull(1);
                } else {
                    acquire.bindLong(1, productId.intValue());
                }

                final Unit delete;

                // The outer finally returns the statement to the shared holder even when the
                // transaction throws, so later callers can acquire it again.
                try {
                    db.beginTransaction();

                    try {
                        // The affected-row count is discarded; this branch returns Unit.
                        acquire.executeUpdateDelete();
                        db.setTransactionSuccessful();
                        delete = Unit.INSTANCE;
                    } finally {
                        db.endTransaction();
                    }
                } finally {
                    preparedStmtOfDelete.release(acquire);
                }

                return delete;
            }
            case 3: {
                final ProductImageDaoImpl productImageDao = (ProductImageDaoImpl) owner;
                final Cursor query2 = DBUtil.query(productImageDao.database, (SupportSQLiteQuery) arg, false);
                try {
                    // The list is pre-sized to the cursor's row count and filled in cursor order
                    // through readProductImage. No rows gives an empty list.
                    final ArrayList list = new ArrayList<>(query2.getCount());
                    while (query2.moveToNext()) {
                        list.add(ProductImageDaoImpl.readProductImage(productImageDao, query2));
                    }
                    return list;
                } finally {
                    query2.close();
                }
            }
            // Every caseIndex outside 0 to 3, such as 4 or -1, lands here. The Retailer is
            // inserted in a transaction and the new row id is returned as a Long.
            default: {
                final RetailerDao retailerDao = (RetailerDao) owner;
                final RoomDatabase db = retailerDao.database;
                db.beginTransaction();

                try {
                    final Long andReturnId = retailerDao.insertAdapter.insertAndReturnId((Retailer) arg);
                    db.setTransactionSuccessful();
                    return andReturnId;
                } finally {
                    db.endTransaction();
                }
            }
        }
    }
}
