/*
 * Runs one of six Room database tasks, picked by the mode given at construction; owner is the DAO
 * whose database, converters and adapters are used, and argument is the query or entity for that
 * task. Mode 0 and the default branch run a read query outside a transaction: mode 0 maps every
 * row, and the default maps only the first row or returns null. Mode 1 reads products inside a
 * transaction in two passes over one cursor. The first pass collects ids so extras and images can
 * be loaded in bulk, and the second builds one FullProduct per row. Modes 2 to 4 each run one
 * delete, insert or batch update through the owner's adapter inside a transaction and return its
 * result. Callers must pair each mode with the matching owner and argument types, or the casts
 * throw ClassCastException.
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
import java.util.List;
import java.util.concurrent.Callable;

public final class BatchCallable implements Callable {
    public final Object argument;
    public final Object owner;
    /**
     * Picks the branch in call(). Values 0 to 4 have their own branch, and every other value,
     * negative ones included, reaches the retailer read in default.
     */
    public final int mode;

    public BatchCallable(int mode, Object owner, Object argument) {
        this.mode = mode;
        this.owner = owner;
        this.argument = argument;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Every case ends in a return or a throw, so control never falls through into the next
        // case.
        switch (mode) {
            case 0:
                BannerDao bulkDeleteDaoImpl = (BannerDao) owner;
                Cursor cursor = DBUtil.query(bulkDeleteDaoImpl.database, (SupportSQLiteQuery) argument, false);
                try {
                    // The list is presized to the row count. A query with no rows returns an empty
                    // list, not null.
                    ArrayList rows = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        rows.add(BannerDao.readEntity(bulkDeleteDaoImpl, cursor));
                    }
                    return rows;
                } finally {
                    // Closing in finally releases the cursor even when readEntity throws partway
                    // through the rows.
                    cursor.close();
                }
            case 1:
                RoomSQLiteQuery query = (RoomSQLiteQuery) argument;
                ProductDaoImpl productDaoImpl = (ProductDaoImpl) owner;
                RoomDatabase database = productDaoImpl.database;
                Converters converters = productDaoImpl.converters;
                // setTransactionSuccessful() is reached only after all rows are built, so an exception skips it while endTransaction()
                // in the outer finally still runs.
                database.beginTransaction();
                try {
                    // Unlike modes 0 and default, this query is opened with true and inside the
                    // transaction, so both passes and the bulk loads below read the same data.
                    Cursor productCursor = DBUtil.query(database, query, true);
                    try {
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
                        // Both maps are keyed by the product id column read as a long. Extras
                        // start with null placeholders and images with empty lists, and the two
                        // fill calls below work on these maps.
                        LongSparseArray<ProductExtra> extras = new LongSparseArray<>();
                        LongSparseArray<ArrayList<ProductImage>> images = new LongSparseArray<>();
                        // First pass over the rows. For rows with ids 7, 7 and 9, both maps end up
                        // with exactly the keys 7 and 9.
                        while (productCursor.moveToNext()) {
                            long extraKey = productCursor.getLong(idIndex);
                            extras.put(extraKey, null);
                            long imageKey = productCursor.getLong(idIndex);
                            // The containsKey check keeps the list already stored for a repeated
                            // id, so duplicate rows share one image list instead of replacing it.
                            if (!images.containsKey(imageKey)) {
                                images.put(imageKey, new ArrayList<>());
                            }
                        }
                        // Rewinds to before the first row. Without this, the second loop's first
                        // moveToNext would fail at once and an empty list would be returned.
                        productCursor.moveToPosition(-1);
                        // Both calls receive maps that already hold every id on the cursor. The
                        // second pass reads whatever values these calls leave under each key.
                        productDaoImpl.fillProductExtras(extras);
                        productDaoImpl.fillProductImages(images);
                        ArrayList products = new ArrayList(productCursor.getCount());
                        while (productCursor.moveToNext()) {
                            // The id column is read here as an Integer for the converter, while
                            // the map lookups at the end of the loop read the same column with
                            // getLong.
                            Integer rawId = productCursor.isNull(idIndex) ? null : Integer.valueOf(productCursor.getInt(idIndex));
                            converters.getClass();
                            ProductId productId = Converters.toProductId(rawId);
                            // A null id, from a NULL column or from the converter, aborts the
                            // whole read. setTransactionSuccessful is then never reached.
                            if (productId == null) {
                                throw new IllegalStateException("Expected NON-NULL 'com.pelsarix.pelsarix.data.models.ProductId', but it was NULL.");
                            }
                            // name and sku are read without an isNull check, unlike the nullable
                            // columns next to them.
                            String name = productCursor.getString(nameIndex);
                            String colorWay = productCursor.isNull(colorWayIndex) ? null : productCursor.getString(colorWayIndex);
                            String colorDescription = productCursor.isNull(colorDescriptionIndex) ? null : productCursor.getString(colorDescriptionIndex);
                            Float priceInEur = productCursor.isNull(priceIndex) ? null : Float.valueOf(productCursor.getFloat(priceIndex));
                            String sku = productCursor.getString(skuIndex);
                            // releaseAt may stay null. updatedAt and createdAt are checked below
                            // and throw when null.
                            Instant releaseAt = Converters.toInstant(productCursor.isNull(releaseAtIndex) ? null : Long.valueOf(productCursor.getLong(releaseAtIndex)));
                            Instant updatedAt = Converters.toInstant(productCursor.isNull(updatedAtIndex) ? null : Long.valueOf(productCursor.getLong(updatedAtIndex)));
                            if (updatedAt == null) {
                                throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
                            }
                            Instant createdAt = Converters.toInstant(productCursor.isNull(createdAtIndex) ? null : Long.valueOf(productCursor.getLong(createdAtIndex)));
                            if (createdAt == null) {
                                throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
                            }
                            // extras.get yields the value stored for this id after
                            // fillProductExtras, which stays null if it was never replaced.
                            // images.get yields the list created in the first pass.
                            products.add(new FullProduct(new Product(productId, name, colorWay, colorDescription, priceInEur, sku, releaseAt, updatedAt, createdAt, productCursor.isNull(permalinkIndex) ? null : productCursor.getString(permalinkIndex), productCursor.isNull(rankIndex) ? null : Integer.valueOf(productCursor.getInt(rankIndex)), productCursor.getString(gidIndex)), extras.get(productCursor.getLong(idIndex)), images.get(productCursor.getLong(idIndex))));
                        }
                        database.setTransactionSuccessful();
                        return products;
                    } finally {
                        productCursor.close();
                        // The query is released right after its cursor closes, on both the success
                        // and the exception path.
                        query.release();
                    }
                } finally {
                    // endTransaction commits only when setTransactionSuccessful was called first.
                    // Otherwise it rolls back, which here covers any exception thrown while
                    // building rows.
                    database.endTransaction();
                }
            case 2:
                BrirabexDaoImpl brirabexDaoImpl = (BrirabexDaoImpl) owner;
                RoomDatabase brirabexDatabase = brirabexDaoImpl.database;
                brirabexDatabase.beginTransaction();
                try {
                    // deleteAdapter's int result is returned boxed, following the same setTransactionSuccessful()/endTransaction()
                    // order as the other write modes.
                    int deleted = brirabexDaoImpl.deleteAdapter.handle((Brirabex) argument);
                    brirabexDatabase.setTransactionSuccessful();
                    return Integer.valueOf(deleted);
                } finally {
                    brirabexDatabase.endTransaction();
                }
            case 3:
                ProductDaoImpl2 productInsertDao = (ProductDaoImpl2) owner;
                RoomDatabase productDatabase = productInsertDao.database;
                productDatabase.beginTransaction();
                try {
                    // The Long from insertAdapter.insertAndReturnId is returned as is.
                    Long rowId = productInsertDao.insertAdapter.insertAndReturnId((Product) argument);
                    productDatabase.setTransactionSuccessful();
                    return rowId;
                } finally {
                    productDatabase.endTransaction();
                }
            case 4:
                ProductExtraDaoImpl productExtraDaoImpl = (ProductExtraDaoImpl) owner;
                RoomDatabase extraDatabase = productExtraDaoImpl.database;
                extraDatabase.beginTransaction();
                try {
                    // handleMultiple runs the update for each element of the list, and the
                    // combined count of changed rows is returned boxed.
                    int updated = productExtraDaoImpl.updateAdapter.handleMultiple((List) argument);
                    extraDatabase.setTransactionSuccessful();
                    return Integer.valueOf(updated);
                } finally {
                    extraDatabase.endTransaction();
                }
            // Any mode outside 0 to 4 lands here, so the owner must be a RetailerDao and the
            // argument a SupportSQLiteQuery.
            default:
                RetailerDao retailerDao = (RetailerDao) owner;
                Cursor retailerCursor = DBUtil.query(retailerDao.database, (SupportSQLiteQuery) argument, false);
                try {
                    // An empty result returns null. Otherwise only the first row is mapped, and
                    // any further rows are ignored.
                    if (!retailerCursor.moveToFirst()) {
                        return null;
                    }
                    Object retailer = RetailerDao.mapRow(retailerDao, retailerCursor);
                    return retailer;
                } finally {
                    retailerCursor.close();
                }
        }
    }
}
