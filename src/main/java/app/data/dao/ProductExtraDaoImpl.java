/*
 * Room data access for ProductExtra rows, with each operation wrapped in a callable or block and
 * run on the database through CoroutinesRoom or withTransaction so callers suspend instead of
 * blocking. Writes run inside a transaction; reads run outside one with a cancellation signal. The
 * three adapters built in the constructor hold the insert, delete and update statements, and
 * productExtraFromCursor turns result rows back into ProductExtra objects.
 */
package app.data.dao;

import androidx.room.util.DBUtil;
import java.util.ArrayList;

import androidx.room.CoroutinesRoom;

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

public final class ProductExtraDaoImpl extends ProductDao {
    public final Converters converters = new Converters(11);
    public final AppDatabase_Impl __db;
    public final ProductExtraInsertAdapter insertAdapter;
    public final ProductExtraDeleteAdapter deletionAdapter;
    public final DeleteOrUpdateAdapter updateAdapter;

    /**
     * The table name "ProductExtra" goes to the parent class; the adapters get both this DAO and
     * the database.
     */
    public ProductExtraDaoImpl(AppDatabase_Impl appDatabase_Impl) {
        super("ProductExtra", appDatabase_Impl);
        this.__db = appDatabase_Impl;
        this.insertAdapter = new ProductExtraInsertAdapter(this, appDatabase_Impl);
        this.deletionAdapter = new ProductExtraDeleteAdapter(this, appDatabase_Impl);
        this.updateAdapter = new DeleteOrUpdateAdapter(this, appDatabase_Impl, 1);
    }

    // Reads whichever of the ProductExtra columns the cursor contains.
    public static ProductExtra productExtraFromCursor(ProductExtraDaoImpl productExtraDaoImpl, Cursor cursor) {
        // A missing column gives index -1, so queries that select only some columns still map: an
        // absent id leaves id null and an absent flag reads as false.
        int idIndex = CursorUtil.getColumnIndex(cursor, "id");
        int isFavoriteIndex = CursorUtil.getColumnIndex(cursor, "isFavorite");
        int notificationActiveIndex = CursorUtil.getColumnIndex(cursor, "notificationActive");
        Integer nullValue = null;
        ProductId id = null;
        if (idIndex != -1) {
            Integer idValue = !cursor.isNull(idIndex) ? Integer.valueOf(cursor.getInt(idIndex)) : nullValue;
            id = Converters.toProductId(idValue);
            // An id column that is present but converts to null aborts the read rather than
            // building a ProductExtra without an id.
            if (id == null) {
                throw new IllegalStateException("Expected NON-NULL 'com.pelsarix.pelsarix.data.models.ProductId', but it was NULL.");
            }
        }
        // SQLite has no boolean type, so any non-zero stored value counts as true; for example 1
        // or 2 gives true and 0 gives false.
        boolean isFavorite = isFavoriteIndex != -1 && cursor.getInt(isFavoriteIndex) != 0;
        boolean notificationActive = notificationActiveIndex != -1 ? cursor.getInt(notificationActiveIndex) != 0 : false;
        return new ProductExtra(id, isFavorite, notificationActive);
    }

    @Override
    public final Object insertItem(ProductExtra obj, Continuation continuation) {
        ProductExtra productExtra = (ProductExtra) obj;
        TransactionCallable callable = new TransactionCallable(this, productExtra, 1);
        // The true argument asks Room to run the callable inside a transaction.
        return CoroutinesRoom.execute(this.__db, true, callable, continuation);
    }

    @Override
    public final Object insertRow(ProductExtra obj, Continuation continuation) {
        ProductExtra productExtra = (ProductExtra) obj;
        DaoBatchCallable callable = new DaoBatchCallable(this, productExtra, 2);
        return CoroutinesRoom.execute(this.__db, true, callable, continuation);
    }

    @Override
    public final Object insertAll(final List<? extends ProductExtra> list, Continuation<? super long[]> continuation) {
        var callable = new Callable<long[]>() {
            @Override
            public final long[] call() {
                ProductExtraDaoImpl dao = ProductExtraDaoImpl.this;
                RoomDatabase db = dao.__db;
                // Begin and end bracket the batch: if any row fails, setTransactionSuccessful is
                // skipped and endTransaction rolls every row back, so the list is inserted whole
                // or not at all.
                db.beginTransaction();
                long[] ids;
                try {
                    ids = dao.insertAdapter.insertAndReturnIdsArray(list);
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                // One row id per list element, in list order; an empty list gives an empty array.
                return ids;
            }
        };
        return CoroutinesRoom.execute(this.__db, true, callable, continuation);
    }

    @Override
    public final Object rawQuery(SupportSQLiteQuery supportSQLiteQuery, Continuation continuation) {
        CancellationSignal signal = new CancellationSignal();
        Callable<List<ProductExtra>> callable = () -> {
            Cursor cursor = DBUtil.query(__db, supportSQLiteQuery, false);
            try {
                // Presized to the row count; the finally block closes the cursor even when mapping
                // a row throws.
                List<ProductExtra> list = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    list.add(productExtraFromCursor(this, cursor));
                }
                return list;
            } finally {
                cursor.close();
            }
        };
        // false means no transaction; the signal lets a cancelled coroutine cancel the running
        // query.
        return CoroutinesRoom.execute(__db, false, signal, callable, continuation);
    }

    @Override
    public final Object findOne(SupportSQLiteQuery supportSQLiteQuery, Continuation continuation) {
        CancellationSignal signal = new CancellationSignal();
        DaoQueryCallable3 callable = new DaoQueryCallable3(this, supportSQLiteQuery, 2);
        return CoroutinesRoom.execute(__db, false, signal, callable, continuation);
    }

    @Override
    public final Object updateItem(ProductExtra obj, Continuation continuation) {
        ProductExtra productExtra = (ProductExtra) obj;
        QueryCallable3 callable = new QueryCallable3(3, this, productExtra);
        return CoroutinesRoom.execute(this.__db, true, callable, continuation);
    }

    @Override
    public final Object updateAll(List list, Continuation continuation) {
        BatchCallable callable = new BatchCallable(4, this, list);
        return CoroutinesRoom.execute(this.__db, true, callable, continuation);
    }

    @Override
    public final Object upsert(ProductExtra obj, Continuation continuation) {
        ProductExtra productExtra = (ProductExtra) obj;
        DaoInvoker block = new DaoInvoker(this, productExtra, 1);
        // withTransaction runs the whole suspending block in one transaction, so its steps commit
        // or roll back together.
        return RoomDatabaseKt.withTransaction(__db, block, continuation);
    }

    @Override
    public final Object upsertAll(List<? extends ProductExtra> list, Continuation<? super Unit> continuation) {
        DaoListInvoker block = new DaoListInvoker(this, list, 2);
        return RoomDatabaseKt.withTransaction(__db, block, continuation);
    }
}
