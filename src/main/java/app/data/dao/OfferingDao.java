package app.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.pelsarix.pelsarix.data.db.AppDatabase_Impl;
import com.pelsarix.pelsarix.data.models.ProductId;
import com.pelsarix.pelsarix.data.models.RetailerId;

import app.product.Retailer;
import app.repo.ProductFullDetailFlow;
import convert.Converters;
import loaders.ChunkLoadFunction;
import util.SqlBuilder;

public final class OfferingDao extends OfferingKeyedLoader {
    public final AppDatabase_Impl database;
    public final Converters converters = new Converters(11);

    public OfferingDao(AppDatabase_Impl appDatabase_Impl) {
        super("Offering", appDatabase_Impl);
        this.database = appDatabase_Impl;
    }

    @Override
    public final Object queryOfferings(J0.a_2 queryParams, w6.c_2 contextContinuation) {
        return E6.k.j(this.database, false, new CancellationSignal(), new ProductCallable(1, this, queryParams), contextContinuation);
    }

    @Override
    public final b8.Q_2 observeOfferings(J0.a_2 queryParams) {
        return E6.k.g(this.database, false, new String[]{"Retailer", "Offering"}, new ProductWithPriceCallable(1, this, queryParams));
    }

    public final void loadRetailersByIds(v.d_2<Retailer> changePayload) {
        if (changePayload.h()) {
            return;
        }
        // Very large key sets are fetched in chunks to stay below SQLite's variable limit.
        if (changePayload.l() > 999) {
            B6.a_2.t(changePayload, false, new ChunkLoadFunction(2, this));
            return;
        }
        // This column order fixes the positions read below: 0 id, 1 name, 2 isReseller, 3
        // imageUrl.
        StringBuilder newStringBuilder = SqlBuilder.newStringBuilder("SELECT `id`,`name`,`isReseller`,`imageUrl` FROM `Retailer` WHERE `id` IN (");
        int size = changePayload.l();
        Z3.b_2.i(size, newStringBuilder);
        // One bind slot per key. The loop below fills slots 1 through size in key order, so three
        // keys use slots 1, 2 and 3.
        F0.s_2 acquire = F0.s_2.f(size, newStringBuilder.append(")").toString());
        int i2 = 1;
        for (int i = 0; i < changePayload.l(); i++) {
            acquire.X(i2, changePayload.i(i));
            i2++;
        }
        Cursor query = H0.b_2.b(this.database, acquire, false);
        try {
            int columnIndex = H0.a_2.a(query, "id");
            // With no id column in the result, no entry is filled, and the finally block still
            // closes the cursor.
            if (columnIndex == -1) {
                return;
            }
            while (query.moveToNext()) {
                long j = query.getLong(columnIndex);
                // Rows whose id is not among the requested keys are skipped.
                if (changePayload.b(j)) {
                    Integer value = query.isNull(0) ? null : Integer.valueOf(query.getInt(0));
                    this.converters.getClass();
                    RetailerId retailerIdFromDb = Converters.retailerIdFromDb(value);
                    if (retailerIdFromDb == null) {
                        // An id that converts to null aborts the whole load. Entries already
                        // filled before that row stay set.
                        throw new IllegalStateException("Expected NON-NULL 'com.pelsarix.pelsarix.data.models.RetailerId', but it was NULL.");
                    }
                    changePayload.j(j, new Retailer(retailerIdFromDb, query.getString(1), query.getInt(2) != 0, query.isNull(3) ? null : query.getString(3)));
                }
            }
        } finally {
            query.close();
        }
    }

    @Override
    public final Object loadForProduct(ProductId productId, ProductFullDetailFlow productFullDetailFlow) {
        // Only rows with no activityId are kept, in ascending `order`. If the product id converts
        // to null, `o.productId = NULL` is never true in SQL, so no rows come back.
        F0.s_2 acquire = F0.s_2.f(1, "\n        SELECT * FROM OfferingOrder\n        LEFT OUTER JOIN Offering o ON offeringId = o.id\n        WHERE o.productId = ? AND activityId IS NULL\n        ORDER BY `order` ASC\n        ");
        Converters converters = this.converters;
        converters.getClass();
        Integer valueOf = Converters.toDbId(productId);
        if (valueOf == null) {
            acquire.z(1);
        } else {
            acquire.X(1, (long) valueOf.intValue());
        }
        return E6.k.j(this.database, true, new CancellationSignal(), new DaoCallable(1, this, acquire), productFullDetailFlow);
    }

    @Override
    public final b8.Q_2 observeForProduct(ProductId productId) {
        // Same query text and binding as loadForProduct. Keep the two in step.
        F0.s_2 acquire = F0.s_2.f(1, "\n        SELECT * FROM OfferingOrder\n        LEFT OUTER JOIN Offering o ON offeringId = o.id\n        WHERE o.productId = ? AND activityId IS NULL\n        ORDER BY `order` ASC\n        ");
        Converters converters = this.converters;
        converters.getClass();
        Integer valueOf = Converters.toDbId(productId);
        if (valueOf == null) {
            acquire.z(1);
        } else {
            acquire.X(1, (long) valueOf.intValue());
        }
        // The observed table list names Retailer and OfferingOrder as well as Offering.
        return E6.k.g(this.database, true, new String[]{"Retailer", "OfferingOrder", "Offering"}, new QueryCallable2(2, this, acquire));
    }
}
