/*
 * Room DAO for the Retailer table. Inserts, updates and batch writes run through
 * CoroutinesRoom.execute with a transaction, either in small callables or in one inline callable
 * that calls the insert adapter directly. Reads hand the caller's query to callables, and the list
 * read maps each row through mapRow. The insert and update adapters reach this DAO's Converters
 * through their owner reference. upsertAll takes a separate route through withTransaction.
 */
package app.data.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.pelsarix.pelsarix.data.db.AppDatabase_Impl;
import com.pelsarix.pelsarix.data.models.RetailerId;

import app.product.Retailer;
import app.converters.Converters;

import java.util.List;
import java.util.concurrent.Callable;

public final class RetailerDao extends RetailerIdKeyConverter {
    public final AppDatabase_Impl database;
    public final BannerUpsertAdapter deleteAdapter;
    public final Converters converters = new Converters(11);
    public final RetailerInsertAdapter insertAdapter;
    public final RetailerUpdateAdapter updateAdapter;

    public RetailerDao(AppDatabase_Impl appDatabase_Impl) {
        super("Retailer", appDatabase_Impl);
        this.database = appDatabase_Impl;
        // Each adapter keeps this DAO as its owner. The converters field is initialised before the
        // constructor body runs, so an adapter can use it as soon as it exists.
        this.insertAdapter = new RetailerInsertAdapter(this, appDatabase_Impl);
        this.deleteAdapter = new BannerUpsertAdapter(this, appDatabase_Impl, 1);
        this.updateAdapter = new RetailerUpdateAdapter(this, appDatabase_Impl);
    }

    @Override
    public final Object insertItem(Retailer obj, Continuation listContinuation) {
        Retailer retailer = (Retailer) obj;
        DaoQueryCallable3 daoQueryCallable3 = new DaoQueryCallable3(this, retailer, 3);
        // true makes Room run DaoQueryCallable3 inside a transaction.
        return CoroutinesRoom.execute(this.database, true, daoQueryCallable3, listContinuation);
    }

    @Override
    public final Object insertAll(final List<? extends Retailer> list, Continuation<? super long[]> continuation) {
        var callable = new Callable<long[]>() {
            @Override
            public long[] call() {
                // The callable reads the database and adapter from the enclosing DAO when it runs,
                // not when it is created.
                RetailerDao retailerDao = RetailerDao.this;
                RoomDatabase roomDatabase = retailerDao.database;
                roomDatabase.beginTransaction();
                long[] insertAndReturnIdsArray;
                try {
                    // setTransactionSuccessful() is reached only when insertAndReturnIdsArray(list) returns normally. endTransaction() runs on every path,
                    // including when insertAndReturnIdsArray throws.
                    insertAndReturnIdsArray = retailerDao.insertAdapter.insertAndReturnIdsArray(list);
                    roomDatabase.setTransactionSuccessful();
                } finally {
                    roomDatabase.endTransaction();
                }
                return insertAndReturnIdsArray;
            }
        };
        return CoroutinesRoom.execute(this.database, true, callable, continuation);
    }

    @Override
    public final Object insertRow(Retailer obj, Continuation itemContinuation) {
        Retailer retailer = (Retailer) obj;
        DaoCallable2 daoCallable2 = new DaoCallable2(4, this, retailer);
        return CoroutinesRoom.execute(this.database, true, daoCallable2, itemContinuation);
    }

    @Override
    public final Object findOne(SupportSQLiteQuery queryParams, Continuation contextContinuation) {
        // findOne runs BatchCallable kind 5, outside a transaction and cancellable through the
        // signal.
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new BatchCallable(5, this, queryParams), contextContinuation);
    }

    @Override
    public final Object rawQuery(SupportSQLiteQuery queryParams, Continuation listContinuation) {
        // Kind 4 falls to the default branch of QueryCallable, which returns every row mapped by
        // mapRow.
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new QueryCallable(4, this, queryParams), listContinuation);
    }

    @Override
    public final Object updateAll(List list, Continuation countContinuation) {
        // Kind 6 of DaoCallable applies the list inside a transaction and reports a count.
        DaoCallable daoCallable = new DaoCallable(6, this, list);
        return CoroutinesRoom.execute(this.database, true, daoCallable, countContinuation);
    }

    @Override
    public final Object updateItem(Retailer obj, Continuation itemContinuation) {
        Retailer retailer = (Retailer) obj;
        QueryCallable2 queryCallable2 = new QueryCallable2(6, this, retailer);
        // Uses QueryCallable2 kind 6, run inside a transaction.
        return CoroutinesRoom.execute(this.database, true, queryCallable2, itemContinuation);
    }

    /**
     * When a lookup yields -1, the matching field falls back: id to null, name to null, isReseller
     * to false, imageUrl to null. A present id that is NULL or does not convert still throws, so
     * rows from custom queries must carry a valid id if they select one.
     */
    public static Retailer mapRow(RetailerDao retailerDao, Cursor cursor) {
        Integer num;
        RetailerId retailerId;
        int columnIndex = H0.a_2.a(cursor, "id");
        int columnIndex2 = H0.a_2.a(cursor, "name");
        int columnIndex3 = H0.a_2.a(cursor, "isReseller");
        int columnIndex4 = H0.a_2.a(cursor, "imageUrl");
        String str = null;
        if (columnIndex == -1) {
            retailerId = null;
        } else {
            if (cursor.isNull(columnIndex)) {
                num = null;
            } else {
                num = Integer.valueOf(cursor.getInt(columnIndex));
            }
            retailerDao.converters.getClass();
            retailerId = Converters.toRetailerId(num);
            if (retailerId == null) {
                throw new IllegalStateException("Expected NON-NULL 'com.pelsarix.pelsarix.data.models.RetailerId', but it was NULL.");
            }
        }
        String string = columnIndex2 == -1 ? null : cursor.getString(columnIndex2);
        // Any nonzero value is true, so 1 and 2 both map to true and 0 maps to false.
        boolean z = columnIndex3 != -1 && cursor.getInt(columnIndex3) != 0;
        if (columnIndex4 != -1 && !cursor.isNull(columnIndex4)) {
            str = cursor.getString(columnIndex4);
        }
        return new Retailer(retailerId, string, z, str);
    }

    @Override
    public final Object upsertAll(List<? extends Retailer> list, Continuation<? super Unit> continuation) {
        // ProductLoadFunction receives this DAO and the list, and runs as the body of the
        // transaction.
        ProductLoadFunction productLoadFunction = new ProductLoadFunction(this, list);
        // Unlike the other writes, this goes through withTransaction with ProductLoadFunction rather than
        // the direct-or-dispatch branch.
        return RoomDatabaseKt.withTransaction(this.database, productLoadFunction, continuation);
    }
}
