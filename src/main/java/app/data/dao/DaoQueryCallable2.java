/*
 * Runs one of six Room database operations, chosen when the object is built and executed on
 * call(): inserting a banner, loading a single Brirabex together with its linked post and
 * activity, listing offerings, running a prepared statement keyed by an activity id, updating a
 * list of posts, and loading one product image. The constructor only stores the case number, the
 * DAO and the input, so all casting and any failure happen inside call(). The three writes wrap
 * their work in a beginTransaction()/endTransaction() bracket. The four cursor reads close their
 * cursor on every return and exception path.
 */
package app.data.dao;

import androidx.collection.LongSparseArray;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

import android.database.Cursor;

import com.pelsarix.pelsarix.data.models.ActivityId;
import com.pelsarix.pelsarix.data.models.BrirabexId;

import app.converters.Converters;
import app.offering.FullActivity;
import app.offering.FullBrirabex;
import app.product.BannerEntity;
import app.product.Brirabex;
import app.product.Post;


import java.time.Instant;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * One Callable serves several DAOs: `type` picks the case, and `owner` and `argument` are cast to
 * what that case expects. A `type` that does not match the objects passed fails with
 * ClassCastException. Any `type` outside 0–4 runs the last case.
 */
public final class DaoQueryCallable2 implements Callable {
    // Selects which of the merged operations call() runs.
    public final int type;
    /**
     * The DAO whose database, adapters or prepared statement the selected case uses. It is cast to
     * a concrete DAO class inside call().
     */
    public final Object owner;
    /**
     * Input for the selected case: a BannerEntity, a SupportSQLiteQuery, an ActivityId or a List,
     * depending on `type`.
     */
    public final Object argument;

    public DaoQueryCallable2(int type, Object owner, Object argument) {
        this.type = type;
        this.owner = owner;
        this.argument = argument;
    }

    /**
     * Returns a boxed row id for case 0 and a FullBrirabex or null for case 1. Case 2 returns an
     * ArrayList, case 3 returns Unit.INSTANCE and case 4 returns a boxed update count. Any other
     * value returns a product image or null.
     */
    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.type) {
            case 0:
                // Inserts one banner between beginTransaction() and endTransaction(). setTransactionSuccessful() is reached only if the insert
                // returns without throwing, and endTransaction() runs either way.
                BannerDao bannerDao = (BannerDao) this.owner;
                RoomDatabase roomDatabase = bannerDao.database;
                roomDatabase.beginTransaction();
                try {
                    Long rowId = bannerDao.insertAdapter.insertAndReturnId((BannerEntity) this.argument);
                    roomDatabase.setTransactionSuccessful();
                    return rowId;
                } finally {
                    roomDatabase.endTransaction();
                }
            // Two passes over one cursor. The first pass gathers every distinct post id and
            // activity id so the related rows can be loaded in two batch calls. The second pass
            // builds the result from the first row.
            case 1:
                BrirabexDao brirabexDao = (BrirabexDao) this.owner;
                SupportSQLiteQuery query = (SupportSQLiteQuery) this.argument;
                Cursor cursor = DBUtil.query(brirabexDao.database, query, true);
                try {
                    // An index of -1 is treated as an absent column: the matching field is left
                    // null and its NON-NULL check is skipped.
                    int idIndex = H0.a_2.a(cursor, "id");
                    int titleIndex = H0.a_2.a(cursor, "title");
                    int bodyIndex = H0.a_2.a(cursor, "body");
                    int sentAtIndex = H0.a_2.a(cursor, "sentAt");
                    int imageUrlIndex = H0.a_2.a(cursor, "imageUrl");
                    int kindIndex = H0.a_2.a(cursor, "kind");
                    int createdAtIndex = H0.a_2.a(cursor, "createdAt");
                    int updatedAtIndex = H0.a_2.a(cursor, "updatedAt");
                    int activityIdIndex = H0.a_2.a(cursor, "activityId");
                    int postIdIndex = H0.a_2.a(cursor, "postId");
                    // Keys are the distinct ids from all rows, each mapped to a null placeholder,
                    // so a duplicate id is stored once. These maps are passed to loadPosts and
                    // loadActivities, and the get() calls below read whatever those calls leave
                    // under each key.
                    LongSparseArray<Post> changePayload = new LongSparseArray<>();
                    LongSparseArray<FullActivity> changePayload2 = new LongSparseArray<>();
                    while (cursor.moveToNext()) {
                        Long postId = cursor.isNull(postIdIndex) ? null : Long.valueOf(cursor.getLong(postIdIndex));
                        if (postId != null) {
                            changePayload.put(postId, null);
                        }
                        Long activityId = cursor.isNull(activityIdIndex) ? null : Long.valueOf(cursor.getLong(activityIdIndex));
                        if (activityId != null) {
                            changePayload2.put(activityId, null);
                        }
                    }
                    // The id scan leaves the cursor past the last row. This moves it back to
                    // before the first row.
                    cursor.moveToPosition(-1);
                    brirabexDao.loadPosts(changePayload);
                    brirabexDao.loadActivities(changePayload2);
                    // Only the first row becomes a FullBrirabex; later rows only contribute ids.
                    // An empty result returns null.
                    if (cursor.moveToFirst()) {
                        // A present id column holding SQL NULL throws IllegalStateException, while
                        // an absent column yields a null id without error. sentAt, createdAt and
                        // updatedAt follow the same rule. body and imageUrl may be null.
                        BrirabexId brirabexId = idIndex == -1 ? null : Converters.toBrirabexId(cursor.isNull(idIndex) ? null : Integer.valueOf(cursor.getInt(idIndex)));
                        if (idIndex != -1 && brirabexId == null) {
                            throw new IllegalStateException("Expected NON-NULL 'com.pelsarix.pelsarix.data.models.BrirabexId', but it was NULL.");
                        }
                        // title and kind are read with no isNull check, unlike body and imageUrl.
                        String title = titleIndex == -1 ? null : cursor.getString(titleIndex);
                        String body = (bodyIndex == -1 || cursor.isNull(bodyIndex)) ? null : cursor.getString(bodyIndex);
                        Instant sentAt = sentAtIndex == -1 ? null : Converters.toInstant(cursor.isNull(sentAtIndex) ? null : Long.valueOf(cursor.getLong(sentAtIndex)));
                        if (sentAtIndex != -1 && sentAt == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
                        }
                        String imageUrl = (imageUrlIndex == -1 || cursor.isNull(imageUrlIndex)) ? null : cursor.getString(imageUrlIndex);
                        String kind = kindIndex == -1 ? null : cursor.getString(kindIndex);
                        Instant createdAt = createdAtIndex == -1 ? null : Converters.toInstant(cursor.isNull(createdAtIndex) ? null : Long.valueOf(cursor.getLong(createdAtIndex)));
                        if (createdAtIndex != -1 && createdAt == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
                        }
                        Instant updatedAt = updatedAtIndex == -1 ? null : Converters.toInstant(cursor.isNull(updatedAtIndex) ? null : Long.valueOf(cursor.getLong(updatedAtIndex)));
                        if (updatedAtIndex != -1 && updatedAt == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
                        }
                        // activityId and postId are read as Integer for the Brirabex itself, but
                        // as long keys when looking up the loaded post and activity. An SQL NULL
                        // id gives a null related object.
                        FullBrirabex fullBrirabex = new FullBrirabex(new Brirabex(brirabexId, title, body, sentAt, imageUrl, kind, createdAt, updatedAt, activityIdIndex == -1 ? null : Converters.toActivityId(cursor.isNull(activityIdIndex) ? null : Integer.valueOf(cursor.getInt(activityIdIndex))), postIdIndex == -1 ? null : Converters.toPostId(cursor.isNull(postIdIndex) ? null : Integer.valueOf(cursor.getInt(postIdIndex)))), !cursor.isNull(postIdIndex) ? changePayload.get(cursor.getLong(postIdIndex)) : null, cursor.isNull(activityIdIndex) ? null : changePayload2.get(cursor.getLong(activityIdIndex)));
                        // There is no finally block, so each return path closes the cursor itself
                        // and the catch closes it before rethrowing.
                        cursor.close();
                        return fullBrirabex;
                    }
                    cursor.close();
                    return null;
                } catch (Throwable th) {
                    cursor.close();
                    throw th;
                }
            // Builds one entity per row, in cursor order, through OfferingDaoImpl.readEntity.
            // getCount() presizes the list, and an empty result gives an empty list.
            case 2:
                OfferingDaoImpl offeringDaoImpl = (OfferingDaoImpl) this.owner;
                SupportSQLiteQuery query2 = (SupportSQLiteQuery) this.argument;
                Cursor offeringCursor = DBUtil.query(offeringDaoImpl.database, query2, false);
                try {
                    int count = offeringCursor.getCount();
                    java.util.ArrayList arrayList = new java.util.ArrayList(count);
                    while (offeringCursor.moveToNext()) {
                        arrayList.add(OfferingDaoImpl.readEntity(offeringDaoImpl, offeringCursor));
                    }
                    return arrayList;
                } finally {
                    offeringCursor.close();
                }
            case 3:
                OfferingOrderDaoImpl offeringOrderDaoImpl = (OfferingOrderDaoImpl) this.owner;
                ActivityId id = (ActivityId) this.argument;
                // The statement taken from acquire() is handed back through beginTransaction() in the outer finally.
                // This happens after endTransaction(), because the inner finally runs first.
                SharedSQLiteStatement sharedSQLiteStatement = offeringOrderDaoImpl.__preparedStmtOfOfferingOrder;
                RoomDatabase roomDatabase2 = offeringOrderDaoImpl.__db;
                SupportSQLiteStatement statement = sharedSQLiteStatement.acquire();
                offeringOrderDaoImpl.__converters.getClass();
                // A null converted value binds SQL NULL at parameter 1; otherwise the int is bound
                // as a long.
                Integer value = Converters.toInteger(id);
                if (value == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, value.intValue());
                }
                try {
                    roomDatabase2.beginTransaction();
                    try {
                        // The affected-row count is discarded, and the case returns Unit.INSTANCE
                        // instead.
                        statement.executeUpdateDelete();
                        roomDatabase2.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        roomDatabase2.endTransaction();
                    }
                } finally {
                    sharedSQLiteStatement.release(statement);
                }
            // The whole list goes through updateAdapter inside one transaction. If handleMultiple
            // throws, setTransactionSuccessful() is skipped, so endTransaction() rolls back every
            // row in the batch.
            case 4:
                PostDao postDao = (PostDao) this.owner;
                RoomDatabase roomDatabase3 = postDao.database;
                roomDatabase3.beginTransaction();
                try {
                    int updated = postDao.updateAdapter.handleMultiple((List) this.argument);
                    roomDatabase3.setTransactionSuccessful();
                    return Integer.valueOf(updated);
                } finally {
                    roomDatabase3.endTransaction();
                }
            // Any `type` other than 0 to 4 lands here. Only the first row is mapped by
            // readProductImage, and an empty result returns null.
            default:
                ProductImageDaoImpl productImageDaoImpl = (ProductImageDaoImpl) this.owner;
                SupportSQLiteQuery query3 = (SupportSQLiteQuery) this.argument;
                Cursor imageCursor = DBUtil.query(productImageDaoImpl.database, query3, false);
                try {
                    Object productImage;
                    if (imageCursor.moveToFirst()) {
                        productImage = ProductImageDaoImpl.readProductImage(productImageDaoImpl, imageCursor);
                    } else {
                        productImage = null;
                    }
                    // The cursor is closed before the return, and the catch closes it when mapping
                    // throws.
                    imageCursor.close();
                    return productImage;
                } catch (Throwable th2) {
                    imageCursor.close();
                    throw th2;
                }
        }
    }
}
