/*
 * Runs one of four database operations chosen by caseIndex, each packaged as a Callable a DAO can
 * hand to Room's coroutine executor; BannerDao.updateItem uses case 0. owner is cast to the DAO
 * the branch needs and arg to its input, so a mismatched pair fails with ClassCastException. Write
 * branches call an adapter's handle inside a transaction and return its int. Case 1 maps every row
 * of a RoomSQLiteQuery to a Brirabex and then releases the query. Case 2 returns a single
 * ProductExtra or null.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.pelsarix.pelsarix.data.models.ActivityId;
import com.pelsarix.pelsarix.data.models.BrirabexId;
import com.pelsarix.pelsarix.data.models.PostId;

import app.converters.Converters;
import app.product.BannerEntity;
import app.product.Brirabex;
import app.product.Retailer;

import java.time.Instant;
import java.util.ArrayList;
import java.util.concurrent.Callable;

// Callable shared by several DAOs; caseIndex selects the operation
public final class DaoQueryCallable3 implements Callable {
    /**
     * 0 upserts a banner, 1 lists Brirabex rows, 2 reads one ProductExtra, and any other value
     * deletes a Retailer.
     */
    public final int caseIndex;
    public final BaseDao owner;
    public final Object arg;

    /**
     * Parameter order is (dao, argument, caseIndex), unlike DaoCallable2, which takes caseIndex
     * first.
     */
    public DaoQueryCallable3(final BaseDao dao, final Object o, final int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = dao;
        this.arg = o;
    }

    @Override
    public final Object call() {
        switch (caseIndex) {
            case 0: {
                final BannerDao bannerDao = (BannerDao) owner;
                final RoomDatabase db = bannerDao.database;
                db.beginTransaction();

                try {
                    // Called inside the transaction, so a failing handle leaves it unmarked and
                    // endTransaction rolls back.
                    final int handled = bannerDao.upsertAdapter.handle((BannerEntity) arg);

                    db.setTransactionSuccessful();
                    return handled;
                } finally {
                    db.endTransaction();
                }
            }
            case 1: {
                // arg must be a RoomSQLiteQuery here, because this branch releases it back to Room
                // after use; the caller must not touch it afterwards.
                final RoomSQLiteQuery roomSQLiteQuery = (RoomSQLiteQuery) arg;
                final BrirabexDaoImpl brirabexDao = (BrirabexDaoImpl) owner;
                final RoomDatabase db = brirabexDao.database;
                final Converters converters = brirabexDao.converters;

                // The read runs inside a transaction, so all rows come from one view of the table.
                // setTransactionSuccessful is reached only after every row is mapped.
                db.beginTransaction();
                try {
                    final ArrayList list;

                    final Cursor query = DBUtil.query(db, roomSQLiteQuery, false);
                    try {
                        // getColumnIndexOrThrow makes every column mandatory. A query that omits
                        // one, say postId, throws before any row is read, unlike the -1 tolerance
                        // in DaoCallable2 case 1.
                        final int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                        final int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "title");
                        final int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "body");
                        final int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "sentAt");
                        final int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "imageUrl");
                        final int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "kind");
                        final int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "createdAt");
                        final int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "updatedAt");
                        final int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "activityId");
                        final int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "postId");
                        list = new ArrayList<>(query.getCount());

                        while (query.moveToNext()) {
                            final Integer value = query.isNull(columnIndexOrThrow) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow));

                            final BrirabexId brirabexId = Converters.toBrirabexId(value);

                            // A NULL id, sentAt, createdAt or updatedAt throws
                            // IllegalStateException. That aborts the loop and leaves the
                            // transaction unsuccessful.
                            if (brirabexId == null) {
                                throw new IllegalStateException("Expected NON-NULL 'com.pelsarix.pelsarix.data.models.BrirabexId', but it was NULL.");
                            }
                            // title and kind use plain getString, while body and imageUrl map NULL
                            // to null explicitly.
                            final String string = query.getString(columnIndexOrThrow2);
                            final String s = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);

                            final Long value3 = query.isNull(columnIndexOrThrow4) ? null : Long.valueOf(query.getLong(columnIndexOrThrow4));
                            final Instant instant3 = Converters.toInstant(value3);

                            if (instant3 == null) {
                                throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
                            }

                            final String s2 = query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5);

                            final String string2 = query.getString(columnIndexOrThrow6);

                            final Long value4 = query.isNull(columnIndexOrThrow7) ? null : Long.valueOf(query.getLong(columnIndexOrThrow7));
                            final Instant instant2 = Converters.toInstant(value4);

                            if (instant2 == null) {
                                throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
                            }

                            final Long value5 = query.isNull(columnIndexOrThrow8) ? null : Long.valueOf(query.getLong(columnIndexOrThrow8));
                            final Instant instant = Converters.toInstant(value5);

                            if (instant == null) {
                                throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
                            }

                            final Integer value6 = query.isNull(columnIndexOrThrow9) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow9));
                            // activityId and postId are optional links and may be null.
                            final ActivityId activityId = Converters.toActivityId(value6);

                            final Integer value7 = query.isNull(columnIndexOrThrow10) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow10));
                            final PostId postId = Converters.toPostId(value7);

                            list.add(new Brirabex(brirabexId, string, s, instant3, s2, string2, instant2, instant, activityId, postId));
                        }

                        db.setTransactionSuccessful();
                    } finally {
                        // Closing the cursor and releasing the query happen on success and failure
                        // alike, before the transaction ends.
                        query.close();
                        roomSQLiteQuery.release();
                    }

                    return list;
                } finally {
                    db.endTransaction();
                }
            }
            case 2: {
                final ProductExtraDaoImpl productExtraDao = (ProductExtraDaoImpl) owner;
                final Cursor query2 = DBUtil.query(productExtraDao.database, (SupportSQLiteQuery) arg, false);
                try {
                    // Only the first row counts; an empty result returns null.
                    return query2.moveToFirst() ? ProductExtraDaoImpl.productExtraFromCursor(productExtraDao, query2) : null;
                } finally {
                    query2.close();
                }
            }
            default: {
                // Any caseIndex other than 0 to 2 deletes the Retailer through deleteAdapter in a
                // transaction and returns the int the adapter reports.
                final RetailerDao retailerDao = (RetailerDao) owner;
                final RoomDatabase db2 = retailerDao.database;
                db2.beginTransaction();

                try {
                    final int handled = retailerDao.deleteAdapter.handle((Retailer) arg);
                    db2.setTransactionSuccessful();

                    return handled;
                } finally {
                    db2.endTransaction();
                }
            }
        }
    }
}
