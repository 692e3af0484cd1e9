package app.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

import app.converters.Converters;
import app.product.ProductExtra;
import com.pelsarix.pelsarix.data.db.AppDatabase_Impl;
import com.pelsarix.pelsarix.data.models.ProductId;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Room DAO for ProductExtra. Inserts, deletes and updates each go through one of the three
 * adapters built in the constructor, and all of them share this database.
 */
public final class ProductExtraDaoImpl extends ProductDao {
    public final Converters converters = new Converters(11);
    public final AppDatabase_Impl __db;
    public final ProductExtraInsertAdapter __insertionAdapterOfProductExtra;
    public final ProductExtraDeleteAdapter __deletionAdapterOfProductExtra;
    public final ProductExtraUpdateAdapter __updateAdapterOfProductExtra;

    public ProductExtraDaoImpl(AppDatabase_Impl appDatabase_Impl) {
        super("ProductExtra", appDatabase_Impl);
        this.__db = appDatabase_Impl;
        this.__insertionAdapterOfProductExtra = new ProductExtraInsertAdapter(this, appDatabase_Impl);
        this.__deletionAdapterOfProductExtra = new ProductExtraDeleteAdapter(this, appDatabase_Impl);
        this.__updateAdapterOfProductExtra = new ProductExtraUpdateAdapter(this, appDatabase_Impl, 1);
    }

    // Reads whichever of the ProductExtra columns the cursor contains.
    public static ProductExtra productExtraFromCursor(ProductExtraDaoImpl productExtraDaoImpl, Cursor cursor) {
        // getColumnIndex returns -1 for a column the cursor lacks, so partial projections still
        // map. A missing id column leaves id null, and a missing flag column reads as false.
        int idIndex = CursorUtil.getColumnIndex(cursor, "id");
        int isFavoriteIndex = CursorUtil.getColumnIndex(cursor, "isFavorite");
        int notificationActiveIndex = CursorUtil.getColumnIndex(cursor, "notificationActive");
        Integer nullValue = null;
        ProductId id = null;
        if (idIndex != -1) {
            Integer idValue = !cursor.isNull(idIndex) ? Integer.valueOf(cursor.getInt(idIndex)) : nullValue;
            id = Converters.toProductId(idValue);
            // Once the id column exists, a null result from the converter is an error. Only a
            // missing column may leave id null.
            if (id == null) {
                throw new IllegalStateException("Expected NON-NULL 'com.pelsarix.pelsarix.data.models.ProductId', but it was NULL.");
            }
        }
        // Flags are stored as integers, and any non-zero value reads as true.
        boolean isFavorite = isFavoriteIndex != -1 && cursor.getInt(isFavoriteIndex) != 0;
        boolean notificationActive = notificationActiveIndex != -1 ? cursor.getInt(notificationActiveIndex) != 0 : false;
        return new ProductExtra(id, isFavorite, notificationActive);
    }

    @Override
    public final Object delete(Object obj, BaseDao.QueryContinuation continuation) {
        ProductExtra productExtra = (ProductExtra) obj;
        DaoEntityCallable callable = new DaoEntityCallable(this, productExtra, 1);
        RoomDatabase db = this.__db;
        Object result;
        // Inside an open transaction the callable runs inline on this thread and joins it.
        // Otherwise it is handed off with the continuation, using the q of the context's F0.v_2.s
        // element when present and B6.a_2.o(db) when not.
        if (db.isOpenInternal() && db.inTransaction()) {
            result = callable.call();
        } else {
            CoroutineContext context = continuation.getContext();
            F0.v_2 transactionElement = context.get(F0.v_2.s);
            result = C5.L_2.C(transactionElement != null ? transactionElement.q : B6.a_2.o(db), new F0.c_2(callable, null), continuation);
        }
        return result;
    }

    @Override
    public final Object insert(Object obj, BaseDao.SaveContinuation continuation) {
        ProductExtra productExtra = (ProductExtra) obj;
        DaoEntityAction callable = new DaoEntityAction(this, productExtra, 2);
        RoomDatabase db = this.__db;
        Object result;
        // Same dispatch rule as delete: run inline inside an open transaction, hand off otherwise.
        if (db.isOpenInternal() && db.inTransaction()) {
            result = callable.call();
        } else {
            CoroutineContext context = continuation.getContext();
            F0.v_2 transactionElement = context.get(F0.v_2.s);
            result = C5.L_2.C(transactionElement != null ? transactionElement.q : B6.a_2.o(db), new F0.c_2(callable, null), continuation);
        }
        return result;
    }

    @Override
    public final Object insertAll(final List<? extends ProductExtra> list, Continuation<? super long[]> continuation) {
        var callable = new Callable<long[]>() {
            @Override
            public final long[] call() {
                ProductExtraDaoImpl dao = ProductExtraDaoImpl.this;
                RoomDatabase db = dao.__db;
                db.beginTransaction();
                long[] ids;
                try {
                    ids = dao.__insertionAdapterOfProductExtra.insertAndReturnIdsArray(list);
                    // This is reached only if every insert succeeded. endTransaction in the
                    // finally block then commits, and if an exception skipped this line it rolls
                    // back instead.
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                return ids;
            }
        };
        RoomDatabase db = this.__db;
        Object result;
        // When run inline, the transaction begun in call() nests inside the caller's open
        // transaction.
        if (db.isOpenInternal() && db.inTransaction()) {
            result = callable.call();
        } else {
            CoroutineContext context = continuation.getContext();
            F0.v_2 transactionElement = context.get(F0.v_2.s);
            result = C5.L_2.C(transactionElement != null ? transactionElement.q : B6.a_2.o(db), new F0.c_2(callable, null), continuation);
        }
        return result;
    }

    @Override
    public final Object rawQuery(SupportSQLiteQuery supportSQLiteQuery, BaseDao.QueryContinuation continuation) {
        // Each call gets its own CancellationSignal, so cancelling one query does not touch
        // another.
        CancellationSignal signal = new CancellationSignal();
        DaoQueryOperation callable = new DaoQueryOperation(5, this, supportSQLiteQuery);
        return E6.k.j(__db, false, signal, callable, continuation);
    }

    @Override
    public final Object runRawQuery(SupportSQLiteQuery supportSQLiteQuery, ContinuationImpl continuation) {
        CancellationSignal signal = new CancellationSignal();
        DaoQueryCallable callable = new DaoQueryCallable(this, supportSQLiteQuery, 2);
        return E6.k.j(__db, false, signal, callable, continuation);
    }

    @Override
    public final Object update(Object obj, BaseDao.SaveContinuation continuation) {
        ProductExtra productExtra = (ProductExtra) obj;
        DaoEntityOperation callable = new DaoEntityOperation(3, this, productExtra);
        RoomDatabase db = this.__db;
        Object result;
        // Same dispatch rule as delete: run inline inside an open transaction, hand off otherwise.
        if (db.isOpenInternal() && db.inTransaction()) {
            result = callable.call();
        } else {
            CoroutineContext context = continuation.getContext();
            F0.v_2 transactionElement = context.get(F0.v_2.s);
            result = C5.L_2.C(transactionElement != null ? transactionElement.q : B6.a_2.o(db), new F0.c_2(callable, null), continuation);
        }
        return result;
    }

    @Override
    public final Object updateAll(List list, BaseDao.ListContinuation continuation) {
        DaoListOperation callable = new DaoListOperation(4, this, list);
        RoomDatabase db = this.__db;
        Object result;
        // Same dispatch rule as delete, applied once for the whole list.
        if (db.isOpenInternal() && db.inTransaction()) {
            result = callable.call();
        } else {
            CoroutineContext context = continuation.getContext();
            F0.v_2 transactionElement = context.get(F0.v_2.s);
            result = C5.L_2.C(transactionElement != null ? transactionElement.q : B6.a_2.o(db), new F0.c_2(callable, null), continuation);
        }
        return result;
    }

    @Override
    public final Object upsert(Object obj, Continuation continuation) {
        ProductExtra productExtra = (ProductExtra) obj;
        DaoEntityInvoker block = new DaoEntityInvoker(this, productExtra, 1);
        // The block runs through Room's withTransaction, so everything it writes commits or rolls
        // back together.
        return RoomDatabaseKt.withTransaction(__db, block, continuation);
    }

    @Override
    public final Object upsertAll(List<? extends ProductExtra> list, Continuation<? super Unit> continuation) {
        // The whole list is written in a single transaction, so the list is stored completely or
        // not at all.
        DaoListInvoker block = new DaoListInvoker(this, list, 2);
        return RoomDatabaseKt.withTransaction(__db, block, continuation);
    }
}
