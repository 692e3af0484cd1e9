/*
 * Reads Offering data through Room: one-row lookups and flows hand the caller's query to callables
 * that CoroutinesRoom runs, and the per-product read joins OfferingOrder to Offering.
 * loadRetailersByIds fills a caller-supplied LongSparseArray, keyed by retailer id, with Retailer
 * objects read from the Retailer table, and splits oversized key sets into recursive batches. The
 * product-id reads bind the id through the shared Converters instance. The flows list the tables
 * they watch, so Room re-runs their query when any of those tables changes.
 */
package app.data.dao;

import kotlin.Unit;

import androidx.collection.LongSparseArray;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import kotlinx.coroutines.flow.Flow;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.pelsarix.pelsarix.data.db.AppDatabase_Impl;
import com.pelsarix.pelsarix.data.models.ProductId;
import com.pelsarix.pelsarix.data.models.RetailerId;

import app.product.Retailer;
import kotlin.coroutines.Continuation;
import app.converters.Converters;

public final class OfferingDao extends OfferingKeyedLoader {
    public final AppDatabase_Impl database;
    /**
     * Shared by every method here. The conversions themselves are static calls, and the getClass()
     * call before each one only dereferences this final field.
     */
    public final Converters converters = new Converters(11);

    public OfferingDao(AppDatabase_Impl appDatabase_Impl) {
        // The superclass receives the table name "Offering" together with the database.
        super("Offering", appDatabase_Impl);
        this.database = appDatabase_Impl;
    }

    @Override
    public final Object findOne(SupportSQLiteQuery queryParams, Continuation contextContinuation) {
        // The second argument false means no transaction is opened. The fresh CancellationSignal
        // lets Room cancel the query when the calling coroutine is cancelled.
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new ProductCallable(1, this, queryParams), contextContinuation);
    }

    @Override
    public final Flow observeOne(SupportSQLiteQuery queryParams) {
        // A write to either Retailer or Offering makes the flow run ProductWithPriceCallable again
        // and emit a new result.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"Retailer", "Offering"}, new ProductWithPriceCallable(1, this, queryParams));
    }

    /**
     * Values are replaced in place for each key that has a matching row. Keys with no row keep
     * whatever value they held. An empty array returns at once, so an empty IN () clause is never
     * built.
     */
    public final void loadRetailersByIds(LongSparseArray<Retailer> changePayload) {
        if (changePayload.isEmpty()) {
            return;
        }
        // Very large key sets are fetched in chunks to stay below SQLite's variable limit.
        if (changePayload.size() > 999) {
            // With 2500 keys, RelationUtil passes batches of at most 999 entries back to this
            // method, and each batch then takes the direct path below.
            RelationUtil.recursiveFetchLongSparseArray(changePayload, false, map -> {
                loadRetailersByIds(map);
                return Unit.INSTANCE;
            });
            return;
        }
        // The fixed column order id, name, isReseller, imageUrl is what the positional reads 0 to
        // 3 below rely on.
        StringBuilder newStringBuilder = new StringBuilder("SELECT `id`,`name`,`isReseller`,`imageUrl` FROM `Retailer` WHERE `id` IN (");
        int size = changePayload.size();
        // One placeholder is written per key, so three keys give "IN (?,?,?)".
        StringUtil.appendPlaceholders(newStringBuilder, size);
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(newStringBuilder.append(")").toString(), size);
        // SQLite bind positions start at 1, so i2 stays one ahead of the array index i.
        int i2 = 1;
        for (int i = 0; i < changePayload.size(); i++) {
            acquire.bindLong(i2, changePayload.keyAt(i));
            i2++;
        }
        Cursor query = DBUtil.query(this.database, acquire, false);
        try {
            // If this returns -1, no row is mapped and the array is left unchanged. The finally
            // block still closes the cursor.
            int columnIndex = H0.a_2.a(query, "id");
            if (columnIndex == -1) {
                return;
            }
            while (query.moveToNext()) {
                long j = query.getLong(columnIndex);
                // Rows whose id was not requested are skipped and never added as new keys.
                if (changePayload.containsKey(j)) {
                    Integer value = query.isNull(0) ? null : Integer.valueOf(query.getInt(0));
                    this.converters.getClass();
                    // A null id throws IllegalStateException and stops the whole load part way
                    // through. The cursor is still closed.
                    RetailerId retailerIdFromDb = Converters.toRetailerId(value);
                    if (retailerIdFromDb == null) {
                        throw new IllegalStateException("Expected NON-NULL 'com.pelsarix.pelsarix.data.models.RetailerId', but it was NULL.");
                    }
                    // isReseller is stored as an integer, and any nonzero value becomes true.
                    // imageUrl stays null when its column is NULL.
                    changePayload.put(j, new Retailer(retailerIdFromDb, query.getString(1), query.getInt(2) != 0, query.isNull(3) ? null : query.getString(3)));
                }
            }
        } finally {
            query.close();
        }
    }

    @Override
    public final Object getByProduct(ProductId productId, Continuation productFullDetailFlow) {
        // The WHERE test on o.productId means an OfferingOrder row without a matching Offering
        // never appears. Only rows whose activityId is NULL are returned, sorted by `order`
        // ascending.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("\n        SELECT * FROM OfferingOrder\n        LEFT OUTER JOIN Offering o ON offeringId = o.id\n        WHERE o.productId = ? AND activityId IS NULL\n        ORDER BY `order` ASC\n        ", 1);
        Converters converters = this.converters;
        converters.getClass();
        // If the conversion yields null, NULL is bound. In SQL, "o.productId = NULL" matches no
        // row, so the result is then empty.
        Integer valueOf = Converters.toInteger(productId);
        if (valueOf == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindLong(1, (long) valueOf.intValue());
        }
        // Unlike findOne, this runs inside a transaction (true) and maps rows with DaoCallable
        // kind 1.
        return CoroutinesRoom.execute(this.database, true, new CancellationSignal(), new DaoCallable(1, this, acquire), productFullDetailFlow);
    }

    @Override
    public final Flow observeForProduct(ProductId productId) {
        // Same SQL text as getByProduct. Both strings must change together, or the one-shot read
        // and the flow will disagree.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("\n        SELECT * FROM OfferingOrder\n        LEFT OUTER JOIN Offering o ON offeringId = o.id\n        WHERE o.productId = ? AND activityId IS NULL\n        ORDER BY `order` ASC\n        ", 1);
        Converters converters = this.converters;
        converters.getClass();
        Integer valueOf = Converters.toInteger(productId);
        if (valueOf == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindLong(1, (long) valueOf.intValue());
        }
        // A write to any of the three listed tables re-runs the query. The query runs inside a
        // transaction.
        return CoroutinesRoom.createFlow(this.database, true, new String[]{"Retailer", "OfferingOrder", "Offering"}, new QueryCallable2(2, this, acquire));
    }
}
