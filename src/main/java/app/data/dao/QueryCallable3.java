/*
 * Runs one of four Room database tasks, picked by mode, against the DAO passed as owner, with
 * argument as the query or entity. Mode 0 maps only the first banner row, or returns null when
 * there are no rows. Mode 1 reads products inside a transaction in two passes over one cursor,
 * building one FullProduct per row from extras and images loaded in bulk. It leaves releasing its
 * RoomSQLiteQuery to finalize. Mode 2 updates one Brirabex and the default branch updates one
 * ProductExtra, each inside a transaction, and both return the changed row count.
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

import app.converters.Converters;
import app.product.Brirabex;
import app.product.Product;
import app.product.ProductExtra;
import app.product.ProductImage;
import app.offering.FullProduct;

import java.time.Instant;
import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class QueryCallable3 implements Callable {
    public final Object argument;
    /**
     * Values 0, 1 and 2 have their own branch. Every other value runs the ProductExtra update, and
     * finalize also reads this field.
     */
    public final int mode;
    public final Object owner;

    public QueryCallable3(int mode, Object owner, Object argument) {
        this.mode = mode;
        this.owner = owner;
        this.argument = argument;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (mode) {
            case 0:
                BannerDao bulkDeleteDaoImpl = (BannerDao) owner;
                Cursor cursor = DBUtil.query(bulkDeleteDaoImpl.database, (SupportSQLiteQuery) argument, false);
                try {
                    // moveToFirst fails on an empty result, which makes the call return null.
                    // Otherwise only the first row is read.
                    if (!cursor.moveToFirst()) {
                        return null;
                    }
                    Object row = BannerDao.readEntity(bulkDeleteDaoImpl, cursor);
                    return row;
                } finally {
                    // The cursor is closed whether readEntity returns or throws.
                    cursor.close();
                }
            case 1:
                ProductDaoImpl productDaoImpl = (ProductDaoImpl) owner;
                RoomDatabase database = productDaoImpl.database;
                Converters converters = productDaoImpl.converters;
                // Everything up to setTransactionSuccessful() runs between beginTransaction() and endTransaction(). setTransactionSuccessful() is reached only after every
                // row is built, so any exception skips it while endTransaction() in the outer finally still
                // runs.
                database.beginTransaction();
                try {
                    // The query itself is released in finalize().
                    Cursor productCursor = DBUtil.query(database, (RoomSQLiteQuery) argument, true);
                    try {
                        // Each column index is looked up once, before either pass, and reused for
                        // every row.
                        int idIndex = H0.a_2.b(productCursor, "id");
                        int nameIndex = H0.a_2.b(productCursor, "name");
                        int colorWayIndex = H0.a_2.b(productCursor, "colorWay");
                        int colorDescriptionIndex = H0.a_2.b(productCursor, "colorDescription");
                        int priceIndex = H0.a_2.b(productCursor, "priceInEur");
                        int skuIndex = H0.a_2.b(productCursor, "sku");
                        int releaseAtIndex = H0.a_2.b(productCursor, "releaseAt");
                        int updatedAtIndex = H0.a_2.b(productCursor, "updatedAt");
                        int createdAtIndex = H0.a_2.b(productCursor, "createdAt");
                        int permalinkIndex = H0.a_2.b(productCursor, "permalink");
                        int rankIndex = H0.a_2.b(productCursor, "rank");
                        int gidIndex = H0.a_2.b(productCursor, "gid");
                        // Both maps are keyed by product id as a long. Extras hold null
                        // placeholders and images hold empty lists until the fill calls below run.
                        LongSparseArray<ProductExtra> extras = new LongSparseArray<>();
                        LongSparseArray<ArrayList<ProductImage>> images = new LongSparseArray<>();
                        // First pass: only ids are read. Rows with ids 4, 4 and 5 leave the keys 4
                        // and 5 in each map.
                        while (productCursor.moveToNext()) {
                            long extraKey = productCursor.getLong(idIndex);
                            extras.put(extraKey, null);
                            long imageKey = productCursor.getLong(idIndex);
                            // A repeated id keeps its first list, so rows sharing an id also share
                            // one image list.
                            if (!images.containsKey(imageKey)) {
                                images.put(imageKey, new ArrayList<>());
                            }
                        }
                        // Moves back to before the first row, so the second loop's moveToNext
                        // starts again at row one instead of finding the cursor exhausted.
                        productCursor.moveToPosition(-1);
                        // These calls see every id from the cursor already in place as a key, and
                        // the second pass reads whatever they leave under each key.
                        productDaoImpl.fillProductExtras(extras);
                        productDaoImpl.fillProductImages(images);
                        ArrayList products = new ArrayList(productCursor.getCount());
                        while (productCursor.moveToNext()) {
                            Integer rawId = productCursor.isNull(idIndex) ? null : Integer.valueOf(productCursor.getInt(idIndex));
                            converters.getClass();
                            ProductId productId = Converters.toProductId(rawId);
                            // A null id throws before setTransactionSuccessful, so the transaction
                            // is rolled back.
                            if (productId == null) {
                                throw new IllegalStateException("Expected NON-NULL 'com.pelsarix.pelsarix.data.models.ProductId', but it was NULL.");
                            }
                            // name and sku skip the isNull check that the nullable columns use.
                            String name = productCursor.getString(nameIndex);
                            String colorWay = productCursor.isNull(colorWayIndex) ? null : productCursor.getString(colorWayIndex);
                            String colorDescription = productCursor.isNull(colorDescriptionIndex) ? null : productCursor.getString(colorDescriptionIndex);
                            Float priceInEur = productCursor.isNull(priceIndex) ? null : Float.valueOf(productCursor.getFloat(priceIndex));
                            String sku = productCursor.getString(skuIndex);
                            // releaseAt may be null. updatedAt and createdAt throw right after
                            // conversion when null.
                            Instant releaseAt = Converters.toInstant(productCursor.isNull(releaseAtIndex) ? null : Long.valueOf(productCursor.getLong(releaseAtIndex)));
                            Instant updatedAt = Converters.toInstant(productCursor.isNull(updatedAtIndex) ? null : Long.valueOf(productCursor.getLong(updatedAtIndex)));
                            if (updatedAt == null) {
                                throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
                            }
                            Instant createdAt = Converters.toInstant(productCursor.isNull(createdAtIndex) ? null : Long.valueOf(productCursor.getLong(createdAtIndex)));
                            if (createdAt == null) {
                                throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
                            }
                            String permalink = productCursor.isNull(permalinkIndex) ? null : productCursor.getString(permalinkIndex);
                            Integer rank = productCursor.isNull(rankIndex) ? null : Integer.valueOf(productCursor.getInt(rankIndex));
                            // extras.get returns the value under this id after fillProductExtras,
                            // or null if it stayed a placeholder. images.get returns the list
                            // created in the first pass.
                            products.add(new FullProduct(new Product(productId, name, colorWay, colorDescription, priceInEur, sku, releaseAt, updatedAt, createdAt, permalink, rank, productCursor.getString(gidIndex)), extras.get(productCursor.getLong(idIndex)), images.get(productCursor.getLong(idIndex))));
                        }
                        // Reached only after every row is built and added, just before the list is
                        // returned.
                        database.setTransactionSuccessful();
                        return products;
                    } finally {
                        // Only the cursor is closed here. The query stays open until finalize
                        // runs.
                        productCursor.close();
                    }
                } finally {
                    database.endTransaction();
                }
            case 2:
                BrirabexDaoImpl brirabexDaoImpl = (BrirabexDaoImpl) owner;
                RoomDatabase brirabexDatabase = brirabexDaoImpl.database;
                brirabexDatabase.beginTransaction();
                try {
                    // handle updates the single Brirabex passed in and returns the number of rows
                    // changed, which is boxed on return.
                    int updated = brirabexDaoImpl.updateAdapter.handle((Brirabex) argument);
                    brirabexDatabase.setTransactionSuccessful();
                    return Integer.valueOf(updated);
                } finally {
                    brirabexDatabase.endTransaction();
                }
            default:
                ProductExtraDaoImpl productExtraDaoImpl = (ProductExtraDaoImpl) owner;
                RoomDatabase extraDatabase = productExtraDaoImpl.database;
                extraDatabase.beginTransaction();
                try {
                    // The same pattern as mode 2, but with a single ProductExtra through the extra
                    // DAO's update adapter.
                    int updatedExtras = productExtraDaoImpl.updateAdapter.handle((ProductExtra) argument);
                    extraDatabase.setTransactionSuccessful();
                    return Integer.valueOf(updatedExtras);
                } finally {
                    extraDatabase.endTransaction();
                }
        }
    }

    /**
     * Runs only when the garbage collector finalizes this object, so the release for mode 1
     * happens at an unpredictable time after call() returns.
     */
    @Override // java.lang.Object
    public final void finalize() throws Throwable {
        // Mode 1 releases its RoomSQLiteQuery and does not call super.finalize. Every other mode
        // only calls super.finalize.
        switch (this.mode) {
            case 1:
                ((RoomSQLiteQuery) this.argument).release();
                break;
            default:
                super.finalize();
                break;
        }
    }
}
