package app.data.dao;

import android.database.Cursor;

import com.pelsarix.pelsarix.data.models.ProductId;

import converter.Converters;
import app.product.Brirabex;
import app.product.Product;
import app.product.ProductExtra;
import app.product.ProductImage;
import app.offering.FullProduct;

import h3.a3_2;
import h3.e1_2;
import h3.f1_2;
import h3.j3_2;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Uses the same dispatch scheme as QueryCallable3 with a different mode table. owner and argument
 * are cast per mode, so a wrong pair throws ClassCastException inside call().
 */
public final class BatchCallable implements Callable {
    public final Object argument;
    public final Object owner;
    public final int mode;

    public BatchCallable(int mode, Object owner, Object argument) {
        this.mode = mode;
        this.owner = owner;
        this.argument = argument;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (mode) {
            case 0:
                BulkDeleteDaoImpl bulkDeleteDaoImpl = (BulkDeleteDaoImpl) owner;
                Cursor cursor = H0.b_2.b(bulkDeleteDaoImpl.database, (J0.a_2) argument, false);
                try {
                    // Returns every row mapped in cursor order. An empty result gives an empty
                    // list, never null.
                    ArrayList rows = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        rows.add(BulkDeleteDaoImpl.mapRow(bulkDeleteDaoImpl, cursor));
                    }
                    return rows;
                } finally {
                    cursor.close();
                }
            case 1:
                F0.s_2 query = (F0.s_2) argument;
                ProductDaoImpl productDaoImpl = (ProductDaoImpl) owner;
                F0.o_2 database = productDaoImpl.database;
                Converters converters = productDaoImpl.converters;
                // p() is reached only after all rows are built, so an exception skips it while l()
                // in the outer finally still runs.
                database.c();
                try {
                    Cursor productCursor = H0.b_2.b(database, query, true);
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
                        v.d_2<ProductExtra> extras = new v.d_2<>();
                        v.d_2<ArrayList<ProductImage>> images = new v.d_2<>();
                        // The first pass gathers each row's id as a key for fillProductExtras and
                        // fillProductImages. A repeated id keeps the list created for its first
                        // row.
                        while (productCursor.moveToNext()) {
                            long extraKey = productCursor.getLong(idIndex);
                            extras.j(extraKey, null);
                            long imageKey = productCursor.getLong(idIndex);
                            if (!images.b(imageKey)) {
                                images.j(imageKey, new ArrayList<>());
                            }
                        }
                        // This rewinds to before the first row so the second pass sees every row
                        // again.
                        productCursor.moveToPosition(-1);
                        productDaoImpl.fillProductExtras(extras);
                        productDaoImpl.fillProductImages(images);
                        ArrayList products = new ArrayList(productCursor.getCount());
                        while (productCursor.moveToNext()) {
                            Integer rawId = productCursor.isNull(idIndex) ? null : Integer.valueOf(productCursor.getInt(idIndex));
                            converters.getClass();
                            ProductId productId = Converters.toProductId(rawId);
                            // A null from toProductId aborts the whole read rather than skipping
                            // the row. A null updatedAt or createdAt does the same, while
                            // releaseAt, permalink and rank may be null.
                            if (productId == null) {
                                throw new IllegalStateException("Expected NON-NULL 'com.pelsarix.pelsarix.data.models.ProductId', but it was NULL.");
                            }
                            String name = productCursor.getString(nameIndex);
                            String colorWay = productCursor.isNull(colorWayIndex) ? null : productCursor.getString(colorWayIndex);
                            String colorDescription = productCursor.isNull(colorDescriptionIndex) ? null : productCursor.getString(colorDescriptionIndex);
                            Float priceInEur = productCursor.isNull(priceIndex) ? null : Float.valueOf(productCursor.getFloat(priceIndex));
                            String sku = productCursor.getString(skuIndex);
                            Instant releaseAt = Converters.toInstant(productCursor.isNull(releaseAtIndex) ? null : Long.valueOf(productCursor.getLong(releaseAtIndex)));
                            Instant updatedAt = Converters.toInstant(productCursor.isNull(updatedAtIndex) ? null : Long.valueOf(productCursor.getLong(updatedAtIndex)));
                            if (updatedAt == null) {
                                throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
                            }
                            Instant createdAt = Converters.toInstant(productCursor.isNull(createdAtIndex) ? null : Long.valueOf(productCursor.getLong(createdAtIndex)));
                            if (createdAt == null) {
                                throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
                            }
                            products.add(new FullProduct(new Product(productId, name, colorWay, colorDescription, priceInEur, sku, releaseAt, updatedAt, createdAt, productCursor.isNull(permalinkIndex) ? null : productCursor.getString(permalinkIndex), productCursor.isNull(rankIndex) ? null : Integer.valueOf(productCursor.getInt(rankIndex)), productCursor.getString(gidIndex)), extras.c(productCursor.getLong(idIndex)), images.c(productCursor.getLong(idIndex))));
                        }
                        database.p();
                        return products;
                    } finally {
                        productCursor.close();
                        // Unlike mode 1 of QueryCallable3, the query is released here as soon as
                        // the cursor closes, on success or failure alike.
                        query.g();
                    }
                } finally {
                    database.l();
                }
            case 2:
                BrirabexDaoImpl brirabexDaoImpl = (BrirabexDaoImpl) owner;
                F0.o_2 brirabexDatabase = brirabexDaoImpl.database;
                brirabexDatabase.c();
                try {
                    // deleteAdapter's int result is returned boxed, following the same p()/l()
                    // order as the other write modes.
                    int deleted = brirabexDaoImpl.deleteAdapter.e((Brirabex) argument);
                    brirabexDatabase.p();
                    return Integer.valueOf(deleted);
                } finally {
                    brirabexDatabase.l();
                }
            case 3:
                ProductInsertDaoImpl productInsertDao = (ProductInsertDaoImpl) owner;
                F0.o_2 productDatabase = productInsertDao.database;
                productDatabase.c();
                try {
                    // The Long from insertAdapter.f is returned as is.
                    Long rowId = productInsertDao.insertAdapter.f((Product) argument);
                    productDatabase.p();
                    return rowId;
                } finally {
                    productDatabase.l();
                }
            case 4:
                ProductExtraDaoImpl productExtraDaoImpl = (ProductExtraDaoImpl) owner;
                F0.o_2 extraDatabase = productExtraDaoImpl.database;
                extraDatabase.c();
                try {
                    // One call covers the whole list, and the int returned is its single result
                    // for all entities together.
                    int updated = productExtraDaoImpl.updateAdapter.f((List) argument);
                    extraDatabase.p();
                    return Integer.valueOf(updated);
                } finally {
                    extraDatabase.l();
                }
            case 5:
                RetailerDao retailerDao = (RetailerDao) owner;
                Cursor retailerCursor = H0.b_2.b(retailerDao.database, (J0.a_2) argument, false);
                try {
                    // No rows gives null. Only the first row is mapped.
                    if (!retailerCursor.moveToFirst()) {
                        return null;
                    }
                    Object retailer = RetailerDao.mapRow(retailerDao, retailerCursor);
                    return retailer;
                } finally {
                    retailerCursor.close();
                }
            default:
                // The default branch covers every mode above 5 as well as negative ones.
                j3_2 appInfo = (j3_2) argument;
                String appId = appInfo.q;
                Q2.l_2.g(appId);
                a3_2 service = (a3_2) owner;
                f1_2 consent = service.n0(appId);
                e1_2 storage = e1_2.ANALYTICS_STORAGE;
                // Both the consent stored for appId and the one built from appInfo.K must allow
                // ANALYTICS_STORAGE, and the second is not built if the first refuses. If either
                // refuses, the message is logged and null comes back instead of an instance id.
                if (consent.k(storage) && f1_2.e(100, appInfo.K).k(storage)) {
                    return service.f0(appInfo).d();
                }
                service.d().D.a("Analytics storage consent denied. Returning null app instance id");
                return null;
        }
    }
}
