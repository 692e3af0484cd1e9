/*
 * Maps ProductImage rows of the ProductImage table to and from Room through one AppDatabase_Impl.
 * Each suspending method wraps its work in a Callable or transaction block and hands it, with the
 * caller's Continuation, to CoroutinesRoom.execute or RoomDatabaseKt.withTransaction, returning
 * that call's Object result. Writes pass true as the in-transaction flag, while rawQuery and
 * findOne pass false plus a fresh CancellationSignal. Each callable receives this dao, and through
 * it the adapters and Converters built in the constructor. The static readProductImage turns the
 * cursor's current row into a ProductImage.
 */
package app.data.dao;

import androidx.sqlite.db.SupportSQLiteQuery;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.TransactionElement;
import androidx.room.util.CursorUtil;

import com.pelsarix.pelsarix.data.db.AppDatabase_Impl;
import com.pelsarix.pelsarix.data.models.ProductId;
import com.pelsarix.pelsarix.data.models.ProductImageId;

import app.converters.Converters;
import app.product.ProductImage;
import kotlin.coroutines.Continuation;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;

/**
 * DAO for the "ProductImage" table. Each write runs inline when db.isOpenInternal() holds and a transaction is
 * open; otherwise it runs through withContext and suspends.
 */
public final class ProductImageDaoImpl extends ProductImageIdKeyedAdapter {
    /**
     * This is the same database passed to the superclass, kept here so every execute call, the
     * withTransaction call and the insertAll transaction use it.
     */
    public final AppDatabase_Impl database3;

    public final ProductImageInsertAdapter insertionAdapter;

    public final OfferingUpdateDeleteAdapter deletionAdapter;

    public final ProductImageUpdateAdapter updateAdapter;

    /**
     * Built with the argument 11. readProductImage only calls getClass() on it and then uses the
     * static Converters.toProductId, so no instance state is read there.
     */
    public final Converters converters = new Converters(11);

    public final ProductImageDeleteByProductAdapter deleteAllStatement;

    /**
     * All four statement adapters bind to the same database. The insert, delete and update
     * adapters also receive this dao.
     */
    public ProductImageDaoImpl(final AppDatabase_Impl database) {
        super("ProductImage", database);
        this.database3 = database;
        this.insertionAdapter = new ProductImageInsertAdapter(this, database);
        this.deletionAdapter = new OfferingUpdateDeleteAdapter(this, database, 1);
        this.updateAdapter = new ProductImageUpdateAdapter(this, database);
        this.deleteAllStatement = new ProductImageDeleteByProductAdapter(database);
    }

    /**
     * Reads one ProductImage from the cursor; columns missing from the cursor fall back to null or 0.
     */
    public static ProductImage readProductImage(
            final ProductImageDaoImpl __dao, final Cursor cursor) {
        // CursorUtil.getColumnIndex yields -1 when the cursor lacks the column, and each branch
        // below tests for that before touching the cursor.
        final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
        final int _cursorIndexOfOrder = CursorUtil.getColumnIndex(cursor, "order");
        final int _cursorIndexOfProductId = CursorUtil.getColumnIndex(cursor, "productId");
        final int _cursorIndexOfUrl = CursorUtil.getColumnIndex(cursor, "url");
        final int _cursorIndexOfCopyright = CursorUtil.getColumnIndex(cursor, "copyright");
        final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndex(cursor, "thumbnailUrl");
        com.pelsarix.pelsarix.data.models.ProductImageId _tmpId;
        // A missing id column leaves the id null, but a present column holding SQL NULL throws. A
        // projection without "id" maps to a ProductImage whose id is null, while a row whose id is
        // NULL fails at the check below.
        if (_cursorIndexOfId == -1) {
            _tmpId = null;
        } else {
            final Integer _tmpId_integer;
            if (cursor.isNull(_cursorIndexOfId)) {
                _tmpId_integer = null;
            } else {
                _tmpId_integer = cursor.getInt(_cursorIndexOfId);
            }
            final Integer _converted$id;
            // getClass() reads nothing from converters, and the Integer passes through unchanged,
            // so a stored id of 7 becomes new ProductImageId(7).
            __dao.converters.getClass();
            _converted$id = _tmpId_integer;
            if (_converted$id == null) {
                _tmpId = null;
            } else {
                _tmpId = new ProductImageId(_converted$id);
            }
            if (_tmpId == null) {
                throw new IllegalStateException("Expected NON-NULL 'com.pelsarix.pelsarix.data.models.ProductImageId', but it was NULL.");
            }
        }
        final int _tmpOrder;
        if (_cursorIndexOfOrder == -1) {
            // A present order column is read with getInt without an isNull check, unlike id and
            // productId.
            _tmpOrder = 0;
        } else {
            _tmpOrder = cursor.getInt(_cursorIndexOfOrder);
        }
        com.pelsarix.pelsarix.data.models.ProductId _tmpProductId;
        // Only an absent productId column gives null. A present column, even one holding SQL NULL,
        // goes through Converters.toProductId, and the method throws if that returns null.
        if (_cursorIndexOfProductId == -1) {
            _tmpProductId = null;
        } else {
            final Integer _tmpProductId_integer;
            if (cursor.isNull(_cursorIndexOfProductId)) {
                _tmpProductId_integer = null;
            } else {
                _tmpProductId_integer = cursor.getInt(_cursorIndexOfProductId);
            }
            final ProductId _converted$productId;
            __dao.converters.getClass();
            _converted$productId = Converters.toProductId(_tmpProductId_integer);
            if (_converted$productId == null) {
                throw new IllegalStateException("Expected NON-NULL 'com.pelsarix.pelsarix.data.models.ProductId', but it was NULL.");
            }
            _tmpProductId = _converted$productId;
        }
        String _tmpUrl;
        if (_cursorIndexOfUrl == -1) {
            _tmpUrl = null;
        } else {
            _tmpUrl = cursor.getString(_cursorIndexOfUrl);
        }
        String _tmpCopyright;
        if (_cursorIndexOfCopyright == -1) {
            _tmpCopyright = null;
        } else if (cursor.isNull(_cursorIndexOfCopyright)) {
            _tmpCopyright = null;
        } else {
            _tmpCopyright = cursor.getString(_cursorIndexOfCopyright);
        }
        String _tmpThumbnailUrl;
        if (_cursorIndexOfThumbnailUrl == -1) {
            _tmpThumbnailUrl = null;
        } else {
            _tmpThumbnailUrl = cursor.getString(_cursorIndexOfThumbnailUrl);
        }
        return new ProductImage(_tmpId, _tmpOrder, _tmpProductId, _tmpUrl, _tmpCopyright, _tmpThumbnailUrl);
    }

    @Override
    public final Object insertItem(final ProductImage data, final Continuation $completion) {
        final ProductImage entity = (ProductImage) data;
        // As in the other single-entity writes, the work sits in a Callable holding this dao and
        // the entity, and it runs only when CoroutinesRoom.execute invokes it.
        final DaoBatchCallable callable = new DaoBatchCallable(this, entity, 3);
        return CoroutinesRoom.execute(this.database3, true, callable, $completion);
    }

    @Override
    public final Object insertRow(final ProductImage data, final Continuation $completion) {
        final ProductImage entity = (ProductImage) data;
        final ProductCallable callable = new ProductCallable(5, this, entity);
        return CoroutinesRoom.execute(this.database3, true, callable, $completion);
    }

    @Override
    public final Object insertAll(final List<? extends ProductImage> data,
            final Continuation<? super long[]> $completion) {
        final var callable = new Callable<long[]>() {
            @Override
            public long[] call() {
                final ProductImageDaoImpl dao = ProductImageDaoImpl.this;
                final RoomDatabase db = dao.database3;
                // setTransactionSuccessful is reached only if the whole batch insert returns. If
                // the insert throws, endTransaction in the finally block ends the transaction
                // without it, so the batch is rolled back. Three images, for example, yield a
                // long[] of three row ids in list order.
                db.beginTransaction();
                long[] ids;
                try {
                    ids = dao.insertionAdapter.insertAndReturnIdsArray(data);
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                return ids;
            }
        };
        return CoroutinesRoom.execute(this.database3, true, callable, $completion);
    }

    @Override
    public final Object rawQuery(final SupportSQLiteQuery plan, final Continuation $completion) {
        // A fresh signal per call lets Room cancel the running query when the calling coroutine is
        // cancelled. The false flag means this read does not require a transaction.
        final CancellationSignal signal = new CancellationSignal();
        final DaoCallable2 callable = new DaoCallable2(3, this, plan);
        return CoroutinesRoom.execute(database3, false, signal, callable, $completion);
    }

    @Override
    public final Object findOne(final SupportSQLiteQuery plan, final Continuation $completion) {
        final CancellationSignal signal = new CancellationSignal();
        // Mirrors rawQuery: there is no transaction requirement, and each call gets its own
        // cancellation signal.
        final DaoQueryCallable2 callable = new DaoQueryCallable2(5, this, plan);
        return CoroutinesRoom.execute(database3, false, signal, callable, $completion);
    }

    @Override
    public final Object updateItem(final ProductImage data, final Continuation $completion) {
        final ProductImage entity = (ProductImage) data;
        final TransactionCallable callable = new TransactionCallable(this, entity, 2);
        return CoroutinesRoom.execute(this.database3, true, callable, $completion);
    }

    @Override
    public final Object updateAll(final List data, final Continuation $completion) {
        // The whole list goes to one callable, so all its rows are handled within a single execute
        // call.
        final RoomQueryCallable callable = new RoomQueryCallable(4, this, data);
        return CoroutinesRoom.execute(this.database3, true, callable, $completion);
    }

    @Override
    public final Object upsertAll(final List<? extends ProductImage> data,
            final Continuation<? super Unit> $completion) {
        // Unlike the other writes, this goes through withTransaction, which suspends while the
        // block runs inside one transaction. If the block throws, none of the list's changes are
        // kept.
        final TransactionFunction block = new TransactionFunction(this, data, 1);
        return RoomDatabaseKt.withTransaction(database3, block, $completion);
    }

    @Override
    public final Object loadPage(final int offset, final Continuation $completion) {
        // The offset reaches the callable unchanged, and the call runs with the write flag true
        // rather than as a cancellable read.
        final ProductImageDeleteTask callable = new ProductImageDeleteTask(this, offset);
        return CoroutinesRoom.execute(this.database3, true, callable, $completion);
    }
}
