/*
 * Exposes suspending Room reads and writes for Activity rows. Each call wraps its input in a
 * callable or transaction object built on the spot. Writes pass inTransaction true to
 * CoroutinesRoom.execute, upserts go through withTransaction, and the two query methods pass false
 * with a fresh CancellationSignal. The adapters are made once in the constructor and are read back
 * from this instance by those callables, as DaoCallable kind 0 does with deleteAdapter.
 * readActivity turns one cursor row into an ActivityEntity, converting int ids and long timestamps
 * through Converters.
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

import app.converters.Converters;
import app.product.ActivityEntity;

import com.pelsarix.pelsarix.data.db.AppDatabase_Impl;
import com.pelsarix.pelsarix.data.models.ActivityId;
import com.pelsarix.pelsarix.data.models.ProductId;

import java.time.Instant;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * DAO for the Activity table. Each single-item or list write builds its callable first, then
 * either calls it inline or hands it to Room's transaction dispatcher. Its body must not depend on which path runs it.
 */
public final class ActivityDaoImpl extends ActivityEntityBase {
  /**
   * The generated database that every method here hands to CoroutinesRoom.execute or
   * withTransaction, and the one insertAll opens its transaction on.
   */
  public final AppDatabase_Impl __db;

  /**
   * Used by insertAll, which returns the long[] from its insertAndReturnIdsArray call unchanged.
   */
  public final ActivityInsertAdapter insertAdapter;

  public final Converters converters = new Converters(11);

  /**
   * Reached from DaoCallable kind 0, which calls handle on it inside a transaction and returns the
   * int it yields.
   */
  public final ActivityDeleteAdapter deleteAdapter;

  public final UpdateDeleteAdapter upsertAdapter;

  /**
   * Passes the table name "Activity" and the database up to ActivityEntityBase, then builds each
   * adapter with this DAO and the same database.
   */
  public ActivityDaoImpl(final AppDatabase_Impl __db) {
    super("Activity", __db);
    this.__db = __db;
    this.insertAdapter = new ActivityInsertAdapter(this, __db);
    this.deleteAdapter = new ActivityDeleteAdapter(this, __db);
    this.upsertAdapter = new UpdateDeleteAdapter(this, __db, 0);
  }

  /**
   * Hands the entity to QueryCallable2 with kind 0 and suspends until Room returns that callable's
   * result.
   */
  @Override
  public final Object insertRow(final ActivityEntity item, final Continuation $completion) {
    final ActivityEntity entity = (ActivityEntity) item;
    final QueryCallable2 callable = new QueryCallable2(0, this, entity);
    return CoroutinesRoom.execute(this.__db, true, callable, $completion);
  }

  /**
   * The whole list is written inside one beginTransaction()/setTransactionSuccessful()/endTransaction() bracket. setTransactionSuccessful() is reached only if insertAndReturnIdsArray returns for
   * the entire list, and endTransaction() in finally runs even when insertAndReturnIdsArray throws. A failing item therefore ends the
   * batch without setTransactionSuccessful().
   */
  @Override
  public final Object insertAll(final List<? extends ActivityEntity> items,
      final Continuation<? super long[]> $completion) {
    // Built per call so it closes over this call's items; concurrent insertAll calls share only
    // the adapter and the database.
    final var callable = new Callable<long[]>() {
      @Override
      public final long[] call() {
        final RoomDatabase db = ActivityDaoImpl.this.__db;
        db.beginTransaction();
        // Declared outside try so the value assigned there can be returned after the finally has
        // ended the transaction.
        final long[] ids;
        try {
          ids = ActivityDaoImpl.this.insertAdapter.insertAndReturnIdsArray(items);
          db.setTransactionSuccessful();
        } finally {
          db.endTransaction();
        }
        return ids;
      }
    };
    return CoroutinesRoom.execute(this.__db, true, callable, $completion);
  }

  /**
   * Runs DaoCallable kind 0, which passes the entity to deleteAdapter.handle inside its own
   * transaction and completes with the resulting int.
   */
  @Override
  public final Object insertItem(final ActivityEntity item, final Continuation $completion) {
    final ActivityEntity entity = (ActivityEntity) item;
    final DaoCallable callable = new DaoCallable(0, this, entity);
    return CoroutinesRoom.execute(this.__db, true, callable, $completion);
  }

  /**
   * Wraps the entity in ProductWithPriceCallable kind 0 and runs it with inTransaction true.
   */
  @Override
  public final Object updateItem(final ActivityEntity item, final Continuation $completion) {
    final ActivityEntity entity = (ActivityEntity) item;
    final ProductWithPriceCallable callable = new ProductWithPriceCallable(0, this, entity);
    return CoroutinesRoom.execute(this.__db, true, callable, $completion);
  }

  /**
   * The raw List is passed to ProductCallable kind 0 without any check on its elements.
   */
  @Override
  public final Object updateAll(final List items, final Continuation $completion) {
    final ProductCallable callable = new ProductCallable(0, this, items);
    return CoroutinesRoom.execute(this.__db, true, callable, $completion);
  }

  /**
   * Unlike the single writes, upserts skip the inline check and always go through withTransaction with a
   * TransactionFunction.
   */
  @Override
  public final Object upsertAll(final List<? extends ActivityEntity> entity,
      final Continuation<? super Unit> $completion) {
    // withTransaction suspends until the TransactionFunction block finishes, and it commits only
    // if that block does not throw.
    final TransactionFunction transaction = new TransactionFunction(this, entity, 0);
    return RoomDatabaseKt.withTransaction(__db, transaction, $completion);
  }

  @Override
  public final Object upsert(final ActivityEntity entity, final Continuation $completion) {
    final ActivityEntity activity = (ActivityEntity) entity;
    // Same path as upsertAll but for a single entity, wrapped in ActivityInsertTxn.
    final ActivityInsertTxn transaction = new ActivityInsertTxn(this, activity);
    return RoomDatabaseKt.withTransaction(__db, transaction, $completion);
  }

  /**
   * Never moves the cursor, so callers must already have positioned it on a row.
   */
  public static ActivityEntity readActivity(
      final ActivityDaoImpl dao, final Cursor _cursor) {
    final int _cursorIndexOfId = H0.a_2.a(_cursor, "id");
    final int _cursorIndexOfProductId = H0.a_2.a(_cursor, "productId");
    final int _cursorIndexOfHappenedAt = H0.a_2.a(_cursor, "happenedAt");
    final int _cursorIndexOfCreatedAt = H0.a_2.a(_cursor, "createdAt");
    final int _cursorIndexOfUpdatedAt = H0.a_2.a(_cursor, "updatedAt");
    final ActivityId _tmpId;
    // An index of -1 skips the read and leaves the field null. Any other index reads the int, and
    // a null result from the converter throws IllegalStateException. The four columns below follow
    // the same rule.
    if (_cursorIndexOfId == -1) {
      _tmpId = null;
    } else {
      _tmpId = Converters.toActivityId(_cursor.isNull(_cursorIndexOfId) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfId)));
      if (_tmpId == null) {
        throw new IllegalStateException("Expected NON-NULL 'com.pelsarix.pelsarix.data.models.ActivityId', but it was NULL.");
      }
    }
    final ProductId _tmpProductId;
    if (_cursorIndexOfProductId == -1) {
      _tmpProductId = null;
    } else {
      _tmpProductId = Converters.toProductId(_cursor.isNull(_cursorIndexOfProductId) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfProductId)));
      if (_tmpProductId == null) {
        throw new IllegalStateException("Expected NON-NULL 'com.pelsarix.pelsarix.data.models.ProductId', but it was NULL.");
      }
    }
    final Instant _tmpHappenedAt;
    if (_cursorIndexOfHappenedAt == -1) {
      _tmpHappenedAt = null;
    } else {
      // Timestamps are read as long and converted with Converters.toInstant, under the same -1 and
      // null rules as the id columns.
      _tmpHappenedAt = Converters.toInstant(_cursor.isNull(_cursorIndexOfHappenedAt) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfHappenedAt)));
      if (_tmpHappenedAt == null) {
        throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
      }
    }
    final Instant _tmpCreatedAt;
    if (_cursorIndexOfCreatedAt == -1) {
      _tmpCreatedAt = null;
    } else {
      _tmpCreatedAt = Converters.toInstant(_cursor.isNull(_cursorIndexOfCreatedAt) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfCreatedAt)));
      if (_tmpCreatedAt == null) {
        throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
      }
    }
    final Instant _tmpUpdatedAt;
    if (_cursorIndexOfUpdatedAt == -1) {
      _tmpUpdatedAt = null;
    } else {
      _tmpUpdatedAt = Converters.toInstant(_cursor.isNull(_cursorIndexOfUpdatedAt) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfUpdatedAt)));
      if (_tmpUpdatedAt == null) {
        throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
      }
    }
    // Fields left null by a -1 index reach the constructor as null.
    return new ActivityEntity(_tmpId,_tmpProductId,_tmpHappenedAt,_tmpCreatedAt,_tmpUpdatedAt);
  }

  /**
   * With inTransaction false, DaoQueryCallable kind 0 runs as a plain read outside Room's
   * transaction dispatcher. Room cancels the new CancellationSignal if the calling coroutine is
   * cancelled.
   */
  @Override
  public final Object rawQuery(final SupportSQLiteQuery query, final Continuation $completion) {
    final CancellationSignal signal = new CancellationSignal();
    final DaoQueryCallable callable = new DaoQueryCallable(0, this, query);
    return CoroutinesRoom.execute(__db, false, signal, callable, $completion);
  }

  /**
   * Same read path as rawQuery, with RoomQueryCallable kind 0 as the callable.
   */
  @Override
  public final Object findOne(final SupportSQLiteQuery query, final Continuation $completion) {
    final CancellationSignal signal = new CancellationSignal();
    final RoomQueryCallable callable = new RoomQueryCallable(0, this, query);
    return CoroutinesRoom.execute(__db, false, signal, callable, $completion);
  }
}
