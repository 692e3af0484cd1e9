package app.data.dao;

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
 * either calls it inline or hands it to C5.L_2.C. Its body must not depend on which path runs it.
 */
public final class ActivityDaoImpl extends ActivityEntityBase {
  public final AppDatabase_Impl __db;

  public final ActivityInsertAdapter __insertAdapterOfActivityEntity;

  public final Converters __converters = new Converters(11);

  public final ActivityDeleteAdapter __deleteAdapterOfActivityEntity;

  public final ActivityUpdateAdapter __updateAdapterOfActivityEntity;

  public ActivityDaoImpl(final AppDatabase_Impl __db) {
    super("Activity", __db);
    this.__db = __db;
    this.__insertAdapterOfActivityEntity = new ActivityInsertAdapter(this, __db);
    this.__deleteAdapterOfActivityEntity = new ActivityDeleteAdapter(this, __db);
    this.__updateAdapterOfActivityEntity = new ActivityUpdateAdapter(this, __db, 0);
  }

  /**
   * The item arrives untyped and is cast. Anything other than an ActivityEntity fails with
   * ClassCastException before any database work starts.
   */
  @Override
  public final Object insertItem(final Object item, final BaseDao.ItemContinuation $completion) {
    final ActivityEntity entity = (ActivityEntity) item;
    final DaoInsertCallable callable = new DaoInsertCallable(0, this, entity);
    final F0.o_2 db = this.__db;
    final Object result;
    // Already inside an open transaction: run on the current thread.
    if (db.n() && db.k()) {
      result = callable.call();
    } else {
      final u6.i_2 context = $completion.r;
      E6.n_2.c(context);
      final F0.v_2 transactionElement = context.I(F0.v_2.s);
      // When the context carries a F0.v_2 element, its q is used; otherwise the value is derived
      // from db. The callable is wrapped unchanged, so both branches perform the same insert.
      result = C5.L_2.C(transactionElement != null ? transactionElement.q : B6.a_2.o(db), new F0.c_2(callable, null), $completion);
    }
    return result;
  }

  /**
   * The whole list is written inside one c()/p()/l() bracket. p() is reached only if g returns for
   * the entire list, and l() in finally runs even when g throws. A failing item therefore ends the
   * batch without p().
   */
  @Override
  public final Object insertAll(final List<? extends ActivityEntity> items,
      final u6.f_2<? super long[]> $completion) {
    final var callable = new Callable<long[]>() {
      @Override
      public final long[] call() {
        final F0.o_2 db = ActivityDaoImpl.this.__db;
        db.c();
        final long[] ids;
        try {
          ids = ActivityDaoImpl.this.__insertAdapterOfActivityEntity.g(items);
          db.p();
        } finally {
          db.l();
        }
        return ids;
      }
    };
    final F0.o_2 db = this.__db;
    final Object result;
    if (db.n() && db.k()) {
      result = callable.call();
    } else {
      // $completion is cast to w6.c_2 to reach its context. A continuation of any other u6.f_2
      // type fails here with ClassCastException.
      final u6.i_2 context = ((w6.c_2) $completion).r;
      E6.n_2.c(context);
      final F0.v_2 transactionElement = context.I(F0.v_2.s);
      result = C5.L_2.C(transactionElement != null ? transactionElement.q : B6.a_2.o(db), new F0.c_2((Callable) callable, null), $completion);
    }
    return result;
  }

  /**
   * Returns the row count from DaoCallable kind 0. On the inline path that count is returned
   * directly.
   */
  @Override
  public final Object deleteItem(final Object item, final BaseDao.QueryContinuation $completion) {
    final ActivityEntity entity = (ActivityEntity) item;
    final DaoCallable callable = new DaoCallable(0, this, entity);
    final F0.o_2 db = this.__db;
    final Object result;
    if (db.n() && db.k()) {
      result = callable.call();
    } else {
      final u6.i_2 context = $completion.r;
      E6.n_2.c(context);
      final F0.v_2 transactionElement = context.I(F0.v_2.s);
      result = C5.L_2.C(transactionElement != null ? transactionElement.q : B6.a_2.o(db), new F0.c_2(callable, null), $completion);
    }
    return result;
  }

  @Override
  public final Object updateItem(final Object item, final BaseDao.ItemContinuation $completion) {
    final ActivityEntity entity = (ActivityEntity) item;
    final DaoUpdateCallable callable = new DaoUpdateCallable(0, this, entity);
    final F0.o_2 db = this.__db;
    final Object result;
    if (db.n() && db.k()) {
      result = callable.call();
    } else {
      final u6.i_2 context = $completion.r;
      E6.n_2.c(context);
      final F0.v_2 transactionElement = context.I(F0.v_2.s);
      result = C5.L_2.C(transactionElement != null ? transactionElement.q : B6.a_2.o(db), new F0.c_2(callable, null), $completion);
    }
    return result;
  }

  @Override
  public final Object updateAll(final List items, final BaseDao.ListContinuation $completion) {
    final DaoListCallable callable = new DaoListCallable(0, this, items);
    final F0.o_2 db = this.__db;
    final Object result;
    if (db.n() && db.k()) {
      result = callable.call();
    } else {
      final u6.i_2 context = $completion.r;
      E6.n_2.c(context);
      final F0.v_2 transactionElement = context.I(F0.v_2.s);
      result = C5.L_2.C(transactionElement != null ? transactionElement.q : B6.a_2.o(db), new F0.c_2(callable, null), $completion);
    }
    return result;
  }

  /**
   * Unlike the single writes, upserts skip the inline check and always go through F0.q_2.a with a
   * TransactionFunction.
   */
  @Override
  public final Object upsertAll(final List<? extends ActivityEntity> entity,
      final u6.f_2<? super p6.r_2> $completion) {
    final TransactionFunction transaction = new TransactionFunction(this, entity, 0);
    return F0.q_2.a(__db, transaction, $completion);
  }

  @Override
  public final Object insertActivity(final Object entity, final u6.f_2 $completion) {
    final ActivityEntity activity = (ActivityEntity) entity;
    final ActivityInsertTxn transaction = new ActivityInsertTxn(this, activity);
    return F0.q_2.a(__db, transaction, $completion);
  }

  /**
   * Maps the cursor's current row to an ActivityEntity without moving the cursor, so the caller
   * must position it. Column indexes are looked up by name on every call.
   */
  public static ActivityEntity __entityCursorConverter_comPelsarixPelsarixDataDbDaoActivityDao(
      final ActivityDaoImpl dao, final Cursor _cursor) {
    final int _cursorIndexOfId = H0.a_2.a(_cursor, "id");
    final int _cursorIndexOfProductId = H0.a_2.a(_cursor, "productId");
    final int _cursorIndexOfHappenedAt = H0.a_2.a(_cursor, "happenedAt");
    final int _cursorIndexOfCreatedAt = H0.a_2.a(_cursor, "createdAt");
    final int _cursorIndexOfUpdatedAt = H0.a_2.a(_cursor, "updatedAt");
    final ActivityId _tmpId;
    // An index of -1 leaves the field null and skips the read. A column that is read but converts
    // to null rejects the row with IllegalStateException. So a projection may omit columns, but
    // may not return NULL in any column it includes.
    if (_cursorIndexOfId == -1) {
      _tmpId = null;
    } else {
      // isNull is checked first so a NULL column reaches the converter as null rather than as a
      // number read by getInt.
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
      // Timestamps use getLong, unlike the id columns, so the full 64-bit stored value reaches
      // toInstant.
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
    return new ActivityEntity(_tmpId,_tmpProductId,_tmpHappenedAt,_tmpCreatedAt,_tmpUpdatedAt);
  }

  @Override
  public final Object queryOne(final J0.a_2 query, final BaseDao.QueryContinuation $completion) {
    // A new signal is made per call. Nothing in this class keeps a reference to it, so it is never
    // cancelled from here.
    final CancellationSignal signal = new CancellationSignal();
    final DaoQueryCallable callable = new DaoQueryCallable(0, this, query);
    return E6.k.j(__db, false, signal, callable, $completion);
  }

  @Override
  public final Object rawQuery(final J0.a_2 query, final w6.c_2 $completion) {
    final CancellationSignal signal = new CancellationSignal();
    final DaoCursorCallable callable = new DaoCursorCallable(0, this, query);
    return E6.k.j(__db, false, signal, callable, $completion);
  }
}
