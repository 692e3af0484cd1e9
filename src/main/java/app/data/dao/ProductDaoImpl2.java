/*
 * Provides Product table access for a coroutine caller: every method builds its work and hands it
 * to CoroutinesRoom.execute or RoomDatabaseKt.withTransaction, which return the coroutine result.
 * Parameterised queries convert each ProductId through Converters.toInteger and bind SQL NULL for
 * a null result. Most of the work lives in shared callable classes selected by a case number,
 * while insertAll and readProduct are written out here. The three adapters built in the
 * constructor share this DAO and the database.
 */
package app.data.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import kotlin.Unit;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.pelsarix.pelsarix.data.db.AppDatabase_Impl;
import com.pelsarix.pelsarix.data.models.ProductId;

import app.converters.Converters;
import app.product.Product;
import kotlin.coroutines.Continuation;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Product DAO. Writes that return values run their callable directly when isOpenInternal() and inTransaction() both hold,
 * and otherwise through Room's transaction dispatcher.
 */
public final class ProductDaoImpl2 extends AlarmDao {
    /**
     * The conversion calls made through Converters are static; this instance is only dereferenced
     * with getClass() before each of them.
     */
    public final Converters converters = new Converters(11);
    /**
     * The database that every query, transaction and adapter in this DAO uses. It is also handed
     * to the superclass with the table name.
     */
    public final AppDatabase_Impl database8;
    public final ProductInsertAdapter insertAdapter;
    public final ProductUpdateAdapter updateAdapter;
    public final ProductMutationAdapter upsertAdapter;

    public ProductDaoImpl2(AppDatabase_Impl appDatabase_Impl) {
        super("Product", appDatabase_Impl);
        this.database8 = appDatabase_Impl;
        this.insertAdapter = new ProductInsertAdapter(this, appDatabase_Impl);
        this.updateAdapter = new ProductUpdateAdapter(this, appDatabase_Impl);
        this.upsertAdapter = new ProductMutationAdapter(this, appDatabase_Impl, 1);
    }

    // Maps the current cursor row to a Product; columns missing from the result stay null.
    public static Product readProduct(ProductDaoImpl2 dao, Cursor cursor) {
        int idIndex = H0.a_2.a(cursor, "id");
        int nameIndex = H0.a_2.a(cursor, "name");
        int colorWayIndex = H0.a_2.a(cursor, "colorWay");
        int colorDescriptionIndex = H0.a_2.a(cursor, "colorDescription");
        int priceInEurIndex = H0.a_2.a(cursor, "priceInEur");
        int skuIndex = H0.a_2.a(cursor, "sku");
        int releaseAtIndex = H0.a_2.a(cursor, "releaseAt");
        int updatedAtIndex = H0.a_2.a(cursor, "updatedAt");
        int createdAtIndex = H0.a_2.a(cursor, "createdAt");
        int permalinkIndex = H0.a_2.a(cursor, "permalink");
        int rankIndex = H0.a_2.a(cursor, "rank");
        int gidIndex = H0.a_2.a(cursor, "gid");
        // id, updatedAt and createdAt are required when their column is present: SQL NULL throws
        // IllegalStateException. releaseAt, priceInEur, rank and the optional strings fall back to
        // null instead.
        ProductId id = idIndex == -1 ? null : Converters.toProductId(cursor.isNull(idIndex) ? null : Integer.valueOf(cursor.getInt(idIndex)));
        if (idIndex != -1 && id == null) {
            throw new IllegalStateException("Expected NON-NULL 'com.pelsarix.pelsarix.data.models.ProductId', but it was NULL.");
        }
        // name, sku and gid are read with no isNull check, unlike colorWay, colorDescription and
        // permalink.
        String name = nameIndex == -1 ? null : cursor.getString(nameIndex);
        String colorWay = (colorWayIndex == -1 || cursor.isNull(colorWayIndex)) ? null : cursor.getString(colorWayIndex);
        String colorDescription = (colorDescriptionIndex == -1 || cursor.isNull(colorDescriptionIndex)) ? null : cursor.getString(colorDescriptionIndex);
        Float priceInEur = (priceInEurIndex == -1 || cursor.isNull(priceInEurIndex)) ? null : Float.valueOf(cursor.getFloat(priceInEurIndex));
        String sku = skuIndex == -1 ? null : cursor.getString(skuIndex);
        Instant releaseAt = releaseAtIndex == -1 ? null : Converters.toInstant(cursor.isNull(releaseAtIndex) ? null : Long.valueOf(cursor.getLong(releaseAtIndex)));
        Instant updatedAt = updatedAtIndex == -1 ? null : Converters.toInstant(cursor.isNull(updatedAtIndex) ? null : Long.valueOf(cursor.getLong(updatedAtIndex)));
        if (updatedAtIndex != -1 && updatedAt == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
        }
        Instant createdAt = createdAtIndex == -1 ? null : Converters.toInstant(cursor.isNull(createdAtIndex) ? null : Long.valueOf(cursor.getLong(createdAtIndex)));
        if (createdAtIndex != -1 && createdAt == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
        }
        String permalink = (permalinkIndex == -1 || cursor.isNull(permalinkIndex)) ? null : cursor.getString(permalinkIndex);
        Integer rank = (rankIndex == -1 || cursor.isNull(rankIndex)) ? null : Integer.valueOf(cursor.getInt(rankIndex));
        String gid = gidIndex == -1 ? null : cursor.getString(gidIndex);
        return new Product(id, name, colorWay, colorDescription, priceInEur, sku, releaseAt, updatedAt, createdAt, permalink, rank, gid);
    }

    @Override
    public final Object insertAll(List<? extends Product> list, Continuation<? super long[]> continuation) {
        // The insert and setTransactionSuccessful() both sit inside the beginTransaction()/endTransaction() bracket. `ids` is returned only when
        // neither throws, and endTransaction() runs in every case.
        var callable = new Callable<long[]>() {
            @Override
            public final long[] call() {
                ProductDaoImpl2 dao = ProductDaoImpl2.this;
                RoomDatabase database = dao.database8;
                database.beginTransaction();
                long[] ids;
                try {
                    ids = dao.insertAdapter.insertAndReturnIdsArray(list);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return ids;
            }
        };
        // The `true` flag marks this as a transactional write, so the callable runs directly or
        // through the transaction dispatcher as the class comment describes. `ids` holds one id
        // per list element.
        return CoroutinesRoom.execute(this.database8, true, callable, continuation);
    }

    @Override
    public final Object insertItem(Product obj, Continuation listContinuation) {
        // The insert itself is done by case 3 of QueryCallable, with this DAO and the product.
        QueryCallable callable = new QueryCallable(3, this, (Product) obj);
        return CoroutinesRoom.execute(this.database8, true, callable, listContinuation);
    }

    @Override
    public final Object insertRow(Product obj, Continuation continuation) {
        BatchCallable callable = new BatchCallable(3, this, (Product) obj);
        return CoroutinesRoom.execute(this.database8, true, callable, continuation);
    }

    @Override
    public final Object loadByIds(List arrayList, Continuation continuation) {
        // For three ids the SQL becomes "SELECT * FROM Product WHERE id IN (?,?,?)", acquired with
        // three bind slots. An empty list gives "IN ()" with zero slots.
        StringBuilder builder = new StringBuilder("SELECT * FROM Product WHERE id IN (");
        int size = arrayList.size();
        StringUtil.appendPlaceholders(builder, size);
        builder.append(")");
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.toString(), size);
        // Bind positions are 1-based and follow list order, so the first id goes to slot 1. A null
        // converted id binds SQL NULL, which matches no row in an IN list.
        int index = 1;
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            ProductId productId = (ProductId) it.next();
            this.converters.getClass();
            Integer value = Converters.toInteger(productId);
            if (value == null) {
                query.bindNull(index);
            } else {
                query.bindLong(index, value.intValue());
            }
            index++;
        }
        // Unlike the other reads here, this query passes `true` as the transaction flag. A fresh
        // CancellationSignal is created for it, and the rows are read by case 4 of QueryCallable2.
        return CoroutinesRoom.execute(this.database8, true, new CancellationSignal(), new QueryCallable2(4, this, query), continuation);
    }

    @Override
    public final Object loadById(ProductId productId, Continuation productBestOfferingPriceContinuation) {
        // The query selects at most one Offering of the given product: the row with the lowest
        // currentPrice among those with both prices set and no activityId in its OfferingOrder.
        // With no such offering the query returns no row.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT Offering.* \n        FROM Offering JOIN OfferingOrder ON Offering.id = OfferingOrder.offeringId \n        WHERE   Offering.productId = ? AND\n                currentPrice IS NOT NULL AND \n                basePrice IS NOT NULL AND\n                OfferingOrder.activityId IS NULL -- disregard Offerings from activities\n        ORDER BY currentPrice ASC\n        LIMIT 1", 1);
        this.converters.getClass();
        Integer value = Converters.toInteger(productId);
        if (value == null) {
            query.bindNull(1);
        } else {
            query.bindLong(1, value.intValue());
        }
        // This is a non-transactional read; the row is mapped by case 5 of DaoCallable.
        return CoroutinesRoom.execute(this.database8, false, new CancellationSignal(), new DaoCallable(5, this, query), productBestOfferingPriceContinuation);
    }

    @Override
    public final Object findOne(SupportSQLiteQuery queryParams, Continuation contextContinuation) {
        // The caller's query runs unchanged, with no bindings added here, and its result is mapped
        // by case 4 of ProductWithPriceCallable.
        return CoroutinesRoom.execute(this.database8, false, new CancellationSignal(), new ProductWithPriceCallable(4, this, queryParams), contextContinuation);
    }

    @Override
    public final Object rawQuery(SupportSQLiteQuery queryParams, Continuation listContinuation) {
        // The same pattern as findOne, but the result is mapped by case 4 of ProductCallable.
        return CoroutinesRoom.execute(this.database8, false, new CancellationSignal(), new ProductCallable(4, this, queryParams), listContinuation);
    }

    @Override
    public final Object updateAll(List list, Continuation countContinuation) {
        // The list goes unchanged to case 6 of DaoQueryCallable, which runs as a transactional
        // write.
        DaoQueryCallable callable = new DaoQueryCallable(6, this, list);
        return CoroutinesRoom.execute(this.database8, true, callable, countContinuation);
    }

    @Override
    public final Object updateItem(Product obj, Continuation continuation) {
        RoomQueryCallable callable = new RoomQueryCallable(3, this, (Product) obj);
        return CoroutinesRoom.execute(this.database8, true, callable, continuation);
    }

    @Override
    public final Object upsert(Product obj, Continuation continuation) {
        // withTransaction runs the whole DaoListInvoker body in one transaction, so its steps
        // commit or roll back together.
        return RoomDatabaseKt.withTransaction(this.database8, new DaoListInvoker(this, (Product) obj, 1), continuation);
    }

    @Override
    public final Object upsertAll(List<? extends Product> list, Continuation<? super Unit> continuation) {
        // The list-wide upsert runs entirely inside one withTransaction call through StoreLambda,
        // so a failure part-way leaves none of the list applied.
        return RoomDatabaseKt.withTransaction(this.database8, new StoreLambda(this, list, 1), continuation);
    }
}
