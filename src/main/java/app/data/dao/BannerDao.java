/*
 * Room data access for the Banner table. Each suspending method wraps its database work in a
 * Callable or lambda and hands it to Room's coroutine helpers. Writes go through
 * CoroutinesRoom.execute with the transaction flag true, or through withTransaction for list
 * replace and upsert. Reads pass false plus a CancellationSignal. The three entity adapters are
 * built once in the constructor over the same database and shared by every call. readEntity turns
 * one cursor row into a BannerEntity for callers that map query results.
 */
package app.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabaseKt;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

import app.converters.Converters;
import app.product.BannerEntity;
import kotlin.coroutines.Continuation;

import com.pelsarix.pelsarix.data.db.AppDatabase_Impl;
import com.pelsarix.pelsarix.data.models.BannerId;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.BuildersKt;

public final class BannerDao extends BannerKeyedStore {
    public final Converters converters;
    public final AppDatabase_Impl database9;
    /**
     * Built once and reused by every call. DaoCallable2 case 0 uses deleteAdapter.handle, and
     * DaoQueryCallable3 case 0 uses upsertAdapter.handle.
     */
    public final BannerInsertAdapter insertAdapter;
    public final BannerDeleteAdapter deleteAdapter;
    public final BannerUpsertAdapter upsertAdapter;

    public BannerDao(final AppDatabase_Impl database9) {
        super("Banner", database9);
        this.converters = new Converters(11);
        this.database9 = database9;
        this.insertAdapter = new BannerInsertAdapter(this, database9);
        this.deleteAdapter = new BannerDeleteAdapter(this, database9);
        this.upsertAdapter = new BannerUpsertAdapter(this, database9, 0);
    }

    // Retrieve object from cursor
    public static BannerEntity readEntity(final BannerDao dao, final Cursor cursor) {
        // getColumnIndex returns -1 when the cursor lacks a column, and that field then stays null
        // instead of throwing. A cursor holding only id and url yields an entity with a null
        // imageUrl.
        final int columnIndex = CursorUtil.getColumnIndex(cursor, "id");
        final int columnIndex2 = CursorUtil.getColumnIndex(cursor, "url");
        final int columnIndex3 = CursorUtil.getColumnIndex(cursor, "imageUrl");
        String s = null;

        final BannerId bannerId;
        if (columnIndex == -1) {
            bannerId = null;
        } else {
            // An id column that exists but holds NULL is rejected: no BannerId is built, and the
            // check below throws IllegalStateException.
            final Integer value = cursor.isNull(columnIndex) ? null : Integer.valueOf(cursor.getInt(columnIndex));
            bannerId = value == null ? null : new BannerId(value);
            if (bannerId == null) {
                throw new IllegalStateException("Expected NON-NULL 'com.pelsarix.pelsarix.data.models.BannerId', but it was NULL.");
            }
        }
        // url and imageUrl are read with plain getString and no isNull check, unlike the id.
        final String string = columnIndex2 == -1 ? null : cursor.getString(columnIndex2);

        if (columnIndex3 != -1) {
            s = cursor.getString(columnIndex3);
        }

        return new BannerEntity(bannerId, string, s);
    }

    @Override
    public Object insertItem(final BannerEntity o, final Continuation listContinuation) {
        // Runs DaoCallable2 case 0 as a write. The entity goes to deleteAdapter.handle inside a
        // transaction, and the int that handle returns becomes the result.
        final DaoCallable2 daoCallable2 = new DaoCallable2(0, this, (BannerEntity) o);
        return CoroutinesRoom.execute(this.database9, true, daoCallable2, listContinuation);
    }

    @Override
    public Object insertRow(final BannerEntity o, final Continuation entityContinuation) {
        final DaoQueryCallable2 daoQueryCallable2 = new DaoQueryCallable2(0, this, (BannerEntity) o);
        return CoroutinesRoom.execute(this.database9, true, daoQueryCallable2, entityContinuation);
    }

    @Override
    public Object insertAll(final List<? extends BannerEntity> list, final Continuation<? super long[]> continuation) {
        final var callable = new Callable<long[]>() {
            @Override
            public long[] call() {
                final AppDatabase_Impl db = BannerDao.this.database9;
                // The transaction makes the batch all-or-nothing. If insertAndReturnIdsArray
                // throws, setTransactionSuccessful is skipped and endTransaction rolls every row
                // back.
                db.beginTransaction();

                final long[] array;

                try {
                    // Returns one row id per list element, in list order, so a three-element list
                    // yields a three-element array.
                    array = BannerDao.this.insertAdapter.insertAndReturnIdsArray(list);
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }

                return array;
            }
        };
        return CoroutinesRoom.execute(this.database9, true, callable, continuation);
    }

    @Override
    public Object rawQuery(final SupportSQLiteQuery queryParams, final Continuation listContinuation) {
        // Reads pass false for the transaction flag and a fresh CancellationSignal, so cancelling
        // the calling coroutine can cancel the running query.
        return CoroutinesRoom.execute(this.database9, false, new CancellationSignal(),
            new BatchCallable(0, this, queryParams), listContinuation);
    }

    @Override
    public Object replaceAll(final List list, final Continuation fetchActiveBannerContinuation) {
        final ProductListLambda productListLambda = new ProductListLambda(this, list);
        // withTransaction runs the lambda's suspending work inside one transaction, so the whole
        // list change commits or rolls back together.
        return RoomDatabaseKt.withTransaction(this.database9, productListLambda, fetchActiveBannerContinuation);
    }

    @Override
    public Object findOne(final SupportSQLiteQuery queryParams, final Continuation continuation) {
        return CoroutinesRoom.execute(this.database9, false, new CancellationSignal(),
            new QueryCallable3(0, this, queryParams), continuation);
    }

    @Override
    public Object updateItem(final BannerEntity o, final Continuation entityContinuation) {
        // Arguments here are (dao, entity, caseIndex), the reverse of DaoCallable2's order. Case 0
        // sends the entity to upsertAdapter.handle and returns its int.
        final DaoQueryCallable3 daoQueryCallable3 = new DaoQueryCallable3(this, (BannerEntity) o, 0);
        return CoroutinesRoom.execute(this.database9, true, daoQueryCallable3, entityContinuation);
    }

    @Override
    public Object updateAll(final List list, final Continuation countContinuation) {
        final QueryCallable2 queryCallable2 = new QueryCallable2(1, this, list);
        return CoroutinesRoom.execute(this.database9, true, queryCallable2, countContinuation);
    }

    @Override
    public Object upsertAll(final List<? extends BannerEntity> list, final Continuation<? super Unit> continuation) {
        final StoreListLambda storeListLambda = new StoreListLambda(this, list);
        return RoomDatabaseKt.withTransaction(this.database9, storeListLambda, continuation);
    }
}
