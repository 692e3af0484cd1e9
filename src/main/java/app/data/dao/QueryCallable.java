/*
 * Wraps one database task so that Room's coroutine helpers can run it. Kind 0 reads products
 * together with their extras and images, kind 1 runs a batch update, kind 2 inserts a Post, kind 3
 * updates a Product, and the default kind reads Retailer rows. Each write kind opens its own
 * transaction, marks it successful only after the adapter returns normally, and ends it in a
 * finally block. The receiver supplies the database and adapters, and the argument supplies the
 * query or the entity.
 */
package app.data.dao;

import androidx.collection.LongSparseArray;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

import android.database.Cursor;

import com.pelsarix.pelsarix.data.models.ProductId;

import app.offering.FullProduct;
import app.product.Post;
import app.product.Product;
import app.product.ProductExtra;
import app.product.ProductImage;
import app.converters.Converters;

import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * kind selects the branch in call(). Kinds 0 to 3 each expect a specific receiver and argument
 * type; any other kind runs the last branch (the Retailer list read).
 */
public final class QueryCallable implements Callable {
    /**
     * Fixed at construction. Both call() and finalize() switch on it, so a new kind must be
     * handled in both places.
     */
    public final int kind;
    public final Object receiver;
    public final Object argument;

    public QueryCallable(int kind, Object receiver, Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                ProductDaoImpl productDaoImpl = (ProductDaoImpl) this.receiver;
                RoomDatabase appDatabase_Impl = productDaoImpl.database;
                Converters converters = productDaoImpl.converters;
                appDatabase_Impl.beginTransaction();
                try {
                    // The cursor is walked twice: first to collect keys, then to build the
                    // results.
                    Cursor cursor = DBUtil.query(appDatabase_Impl, (RoomSQLiteQuery) this.argument, true);
                    try {
                        // Each value is looked up once here and reused for every row in both
                        // passes.
                        int columnIndexOrThrow = H0.a_2.b(cursor, "id");
                        int columnIndexOrThrow2 = H0.a_2.b(cursor, "name");
                        int columnIndexOrThrow3 = H0.a_2.b(cursor, "colorWay");
                        int columnIndexOrThrow4 = H0.a_2.b(cursor, "colorDescription");
                        int columnIndexOrThrow5 = H0.a_2.b(cursor, "priceInEur");
                        int columnIndexOrThrow6 = H0.a_2.b(cursor, "sku");
                        int columnIndexOrThrow7 = H0.a_2.b(cursor, "releaseAt");
                        int columnIndexOrThrow8 = H0.a_2.b(cursor, "updatedAt");
                        int columnIndexOrThrow9 = H0.a_2.b(cursor, "createdAt");
                        int columnIndexOrThrow10 = H0.a_2.b(cursor, "permalink");
                        int columnIndexOrThrow11 = H0.a_2.b(cursor, "rank");
                        int columnIndexOrThrow12 = H0.a_2.b(cursor, "gid");
                        // The extras map starts with a null value per id. The images map starts
                        // with an empty list per id, so a product with no images gets an empty
                        // list rather than null.
                        LongSparseArray<ProductExtra> changePayload = new LongSparseArray<>();
                        LongSparseArray<ArrayList<ProductImage>> changePayload2 = new LongSparseArray<>();
                        while (cursor.moveToNext()) {
                            // A repeated id collapses to a single key. The containsKey check keeps
                            // an existing list from being replaced.
                            changePayload.put(cursor.getLong(columnIndexOrThrow), null);
                            long j = cursor.getLong(columnIndexOrThrow);
                            if (!changePayload2.containsKey(j)) {
                                changePayload2.put(j, new ArrayList<>());
                            }
                        }
                        // Moves back to before the first row, so the second loop starts at row 0
                        // again.
                        cursor.moveToPosition(-1);
                        // The second pass reads its extras and images from these two maps, so they
                        // must be filled before it starts.
                        productDaoImpl.fillProductExtras(changePayload);
                        productDaoImpl.fillProductImages(changePayload2);
                        ArrayList arrayList = new ArrayList(cursor.getCount());
                        while (cursor.moveToNext()) {
                            // The id goes through ProductId conversion. A NULL or unconvertible id
                            // throws and aborts the read.
                            Integer idValue = cursor.isNull(columnIndexOrThrow) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow));
                            converters.getClass();
                            ProductId productIdFromDb = Converters.toProductId(idValue);
                            if (productIdFromDb == null) {
                                throw new IllegalStateException("Expected NON-NULL 'com.pelsarix.pelsarix.data.models.ProductId', but it was NULL.");
                            }
                            String name = cursor.getString(columnIndexOrThrow2);
                            String colorWay = cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3);
                            String colorDescription = cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4);
                            // colorWay, colorDescription, priceInEur, releaseAt, permalink and
                            // rank may be NULL. name, sku and gid are read without a NULL check.
                            Float priceInEur = cursor.isNull(columnIndexOrThrow5) ? null : Float.valueOf(cursor.getFloat(columnIndexOrThrow5));
                            String sku = cursor.getString(columnIndexOrThrow6);
                            // Timestamps are stored as longs and converted to Instant. releaseAt
                            // may stay null, but updatedAt and createdAt must be present.
                            Instant releaseAt = Converters.toInstant(cursor.isNull(columnIndexOrThrow7) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow7)));
                            Instant updatedAt = Converters.toInstant(cursor.isNull(columnIndexOrThrow8) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow8)));
                            if (updatedAt == null) {
                                throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
                            }
                            Instant createdAt = Converters.toInstant(cursor.isNull(columnIndexOrThrow9) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow9)));
                            if (createdAt == null) {
                                throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
                            }
                            String permalink = cursor.isNull(columnIndexOrThrow10) ? null : cursor.getString(columnIndexOrThrow10);
                            Integer rank = cursor.isNull(columnIndexOrThrow11) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow11));
                            String gid = cursor.getString(columnIndexOrThrow12);
                            Product product = new Product(productIdFromDb, name, colorWay, colorDescription, priceInEur, sku, releaseAt, updatedAt, createdAt, permalink, rank, gid);
                            // This is null when nothing was put under the id during the fill step.
                            ProductExtra productExtra = changePayload.get(cursor.getLong(columnIndexOrThrow));
                            ArrayList<ProductImage> productImages = changePayload2.get(cursor.getLong(columnIndexOrThrow));
                            // The results keep the cursor's row order, which is the order the
                            // query produced.
                            arrayList.add(new FullProduct(product, productExtra, productImages));
                        }
                        // Reached only after every row is mapped. A missing required value throws
                        // past it. The cursor closes first, then endTransaction() runs in the outer finally.
                        appDatabase_Impl.setTransactionSuccessful();
                        return arrayList;
                    } finally {
                        cursor.close();
                    }
                } finally {
                    // When an exception escapes before setTransactionSuccessful(), ending the
                    // transaction rolls back any work done inside it.
                    appDatabase_Impl.endTransaction();
                }
            case 1:
                BrirabexDaoImpl brirabexDaoImpl = (BrirabexDaoImpl) this.receiver;
                RoomDatabase appDatabase_Impl2 = brirabexDaoImpl.database;
                appDatabase_Impl2.beginTransaction();
                try {
                    // The return value is the total number of rows the adapter affected across the
                    // list.
                    int handled = brirabexDaoImpl.updateAdapter.handleMultiple((List) this.argument);
                    // Skipped if handleMultiple throws; endTransaction always runs.
                    appDatabase_Impl2.setTransactionSuccessful();
                    return Integer.valueOf(handled);
                } finally {
                    appDatabase_Impl2.endTransaction();
                }
            case 2:
                PostDao postDao = (PostDao) this.receiver;
                RoomDatabase appDatabase_Impl3 = postDao.database;
                appDatabase_Impl3.beginTransaction();
                Long insertAndReturnId;
                try {
                    // The new row id is returned boxed as a Long.
                    insertAndReturnId = postDao.insertAdapter.insertAndReturnId((Post) this.argument);
                    appDatabase_Impl3.setTransactionSuccessful();
                } finally {
                    appDatabase_Impl3.endTransaction();
                }
                // The value is returned only after the transaction has ended. A failed insert
                // throws before this point.
                return insertAndReturnId;
            case 3:
                ProductDaoImpl2 productDaoImpl2 = (ProductDaoImpl2) this.receiver;
                RoomDatabase appDatabase_Impl4 = productDaoImpl2.database;
                appDatabase_Impl4.beginTransaction();
                try {
                    // The count is 0 when no row matched the Product.
                    int handle = productDaoImpl2.updateAdapter.handle((Product) this.argument);
                    appDatabase_Impl4.setTransactionSuccessful();
                    return Integer.valueOf(handle);
                } finally {
                    appDatabase_Impl4.endTransaction();
                }
            default:
                RetailerDao retailerDao = (RetailerDao) this.receiver;
                // Unlike the other kinds, this read runs with no beginTransaction(), setTransactionSuccessful() or endTransaction() around it.
                Cursor query = DBUtil.query(retailerDao.database, (SupportSQLiteQuery) this.argument, false);
                ArrayList arrayList3;
                try {
                    arrayList3 = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        // The list is presized to the cursor's row count, and each row is mapped
                        // independently by RetailerDao.mapRow.
                        arrayList3.add(RetailerDao.mapRow(retailerDao, query));
                    }
                } finally {
                    query.close();
                }
                return arrayList3;
        }
    }

    @Override
    public void finalize() throws Throwable {
        // Only kind 0 holds an RoomSQLiteQuery argument, so only that kind casts it here. Every other kind
        // goes to Object.finalize.
        switch (this.kind) {
            case 0:
                ((RoomSQLiteQuery) this.argument).release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
