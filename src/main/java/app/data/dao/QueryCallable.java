package app.data.dao;

import android.database.Cursor;

import com.pelsarix.pelsarix.data.models.ProductId;

import app.offering.FullProduct;
import app.product.Post;
import app.product.Product;
import app.product.ProductExtra;
import app.product.ProductImage;
import convert.Converters;

import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * kind selects the branch in call(). Kinds 0 to 4 each expect a specific receiver and argument
 * type, and any other kind falls to the default branch.
 */
public final class QueryCallable implements Callable {
    public final int kind;
    public final Object receiver;
    public final Object argument;

    public QueryCallable(int kind, Object receiver, Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    /**
     * This constructor always sets kind 5, which reaches the default branch with the receiver read
     * as a package name.
     */
    public QueryCallable(h3.A0_2 argument, String receiver) {
        this.kind = 5;
        this.argument = argument;
        this.receiver = receiver;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                ProductDaoImpl productDaoImpl = (ProductDaoImpl) this.receiver;
                F0.o_2 appDatabase_Impl = productDaoImpl.database;
                Converters converters = productDaoImpl.converters;
                appDatabase_Impl.c();
                try {
                    Cursor cursor = H0.b_2.b(appDatabase_Impl, (F0.s_2) this.argument, true);
                    try {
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
                        // The first pass collects every row id, so both side loads run once for
                        // the whole result before any Product is built.
                        v.d_2<ProductExtra> changePayload = new v.d_2<>();
                        v.d_2<ArrayList<ProductImage>> changePayload2 = new v.d_2<>();
                        while (cursor.moveToNext()) {
                            changePayload.j(cursor.getLong(columnIndexOrThrow), null);
                            long j = cursor.getLong(columnIndexOrThrow);
                            if (!changePayload2.b(j)) {
                                changePayload2.j(j, new ArrayList<>());
                            }
                        }
                        // Rewinds to before the first row so the second loop starts again at row
                        // one.
                        cursor.moveToPosition(-1);
                        // Both fills must finish before the second pass, because that pass reads
                        // their results by id.
                        productDaoImpl.fillProductExtras(changePayload);
                        productDaoImpl.fillProductImages(changePayload2);
                        ArrayList arrayList = new ArrayList(cursor.getCount());
                        while (cursor.moveToNext()) {
                            Integer idValue = cursor.isNull(columnIndexOrThrow) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow));
                            converters.getClass();
                            ProductId productIdFromDb = Converters.productIdFromDb(idValue);
                            if (productIdFromDb == null) {
                                throw new IllegalStateException("Expected NON-NULL 'com.pelsarix.pelsarix.data.models.ProductId', but it was NULL.");
                            }
                            // name, sku and gid are read without null checks. releaseAt may be
                            // null, while updatedAt and createdAt must not be.
                            String name = cursor.getString(columnIndexOrThrow2);
                            String colorWay = cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3);
                            String colorDescription = cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4);
                            Float priceInEur = cursor.isNull(columnIndexOrThrow5) ? null : Float.valueOf(cursor.getFloat(columnIndexOrThrow5));
                            String sku = cursor.getString(columnIndexOrThrow6);
                            Instant releaseAt = Converters.instantFromDb(cursor.isNull(columnIndexOrThrow7) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow7)));
                            Instant updatedAt = Converters.instantFromDb(cursor.isNull(columnIndexOrThrow8) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow8)));
                            if (updatedAt == null) {
                                throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
                            }
                            Instant createdAt = Converters.instantFromDb(cursor.isNull(columnIndexOrThrow9) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow9)));
                            if (createdAt == null) {
                                throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
                            }
                            String permalink = cursor.isNull(columnIndexOrThrow10) ? null : cursor.getString(columnIndexOrThrow10);
                            Integer rank = cursor.isNull(columnIndexOrThrow11) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow11));
                            String gid = cursor.getString(columnIndexOrThrow12);
                            Product product = new Product(productIdFromDb, name, colorWay, colorDescription, priceInEur, sku, releaseAt, updatedAt, createdAt, permalink, rank, gid);
                            // Both lookups use the raw long id, which is the same key stored in
                            // the first pass.
                            ProductExtra productExtra = changePayload.c(cursor.getLong(columnIndexOrThrow));
                            ArrayList<ProductImage> productImages = changePayload2.c(cursor.getLong(columnIndexOrThrow));
                            arrayList.add(new FullProduct(product, productExtra, productImages));
                        }
                        // Reached only after every row is mapped. A missing required value throws
                        // past it. The cursor closes first, then l() runs in the outer finally.
                        appDatabase_Impl.p();
                        return arrayList;
                    } finally {
                        cursor.close();
                    }
                } finally {
                    appDatabase_Impl.l();
                }
            case 1:
                BrirabexDaoImpl brirabexDaoImpl = (BrirabexDaoImpl) this.receiver;
                F0.o_2 appDatabase_Impl2 = brirabexDaoImpl.database;
                appDatabase_Impl2.c();
                try {
                    int handled = brirabexDaoImpl.deleteAdapter.f((List) this.argument);
                    // p() follows f(list) and is skipped if f throws. l() always runs.
                    appDatabase_Impl2.p();
                    return Integer.valueOf(handled);
                } finally {
                    appDatabase_Impl2.l();
                }
            case 2:
                PostDao postDao = (PostDao) this.receiver;
                F0.o_2 appDatabase_Impl3 = postDao.database;
                appDatabase_Impl3.c();
                Long insertAndReturnId;
                try {
                    insertAndReturnId = postDao.insertAdapter.f((Post) this.argument);
                    appDatabase_Impl3.p();
                } finally {
                    appDatabase_Impl3.l();
                }
                return insertAndReturnId;
            case 3:
                ProductDaoImpl2 productDaoImpl2 = (ProductDaoImpl2) this.receiver;
                F0.o_2 appDatabase_Impl4 = productDaoImpl2.database;
                appDatabase_Impl4.c();
                try {
                    int handle = productDaoImpl2.updateAdapter.e((Product) this.argument);
                    appDatabase_Impl4.p();
                    return Integer.valueOf(handle);
                } finally {
                    appDatabase_Impl4.l();
                }
            case 4:
                RetailerDao retailerDao = (RetailerDao) this.receiver;
                // Unlike the other kinds, this read runs with no c(), p() or l() around it.
                Cursor query = H0.b_2.b(retailerDao.database, (J0.a_2) this.argument, false);
                ArrayList arrayList3;
                try {
                    // Capacity comes from the row count, so the list never grows while rows are
                    // added.
                    arrayList3 = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        arrayList3.add(RetailerDao.mapRow(retailerDao, query));
                    }
                } finally {
                    query.close();
                }
                return arrayList3;
            default:
                h3.A0_2 requestContext = (h3.A0_2) this.argument;
                h3.s_2 bundleValue = requestContext.r.s;
                h3.a3_2.L(bundleValue);
                String packageName = (String) this.receiver;
                h3.e0_2 appInfo = bundleValue.h0(packageName);
                HashMap hashMap = new HashMap();
                hashMap.put("platform", "android");
                hashMap.put("package_name", packageName);
                ((h3.G0_2) requestContext.q).w.r();
                // gmp_version is always present, along with platform and package_name.
                hashMap.put("gmp_version", 119002L);
                // Without app info, only platform, package_name and gmp_version are in the map.
                // app_version is also omitted when the version name is null.
                if (appInfo != null) {
                    String versionName = appInfo.e();
                    if (versionName != null) {
                        hashMap.put("app_version", versionName);
                    }
                    hashMap.put("app_version_int", appInfo.S());
                    hashMap.put("dynamite_version", appInfo.T());
                }
                return hashMap;
        }
    }

    @Override
    public void finalize() throws Throwable {
        // Only kind 0 holds an F0.s_2 argument, so only that kind casts it here. Every other kind
        // goes to Object.finalize.
        switch (this.kind) {
            case 0:
                ((F0.s_2) this.argument).g();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
