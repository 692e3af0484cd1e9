package app.data.dao;

import com.pelsarix.pelsarix.data.db.AppDatabase_Impl;
import com.pelsarix.pelsarix.data.models.ActivityId;
import com.pelsarix.pelsarix.data.models.ProductId;

import app.converters.Converters;
import app.repo.OfferingUpsertForActivityContinuation;
import app.repo.OfferingUpsertForProductContinuation;

import java.util.ArrayList;
import java.util.List;

/**
 * DAO for OfferingOrder rows. Clears run inline or dispatched like ActivityDaoImpl's writes, while
 * attach operations always go through F0.q_2.a with a transaction object.
 */
public final class OfferingOrderDaoImpl extends ActivityProductDao {
  public final AppDatabase_Impl __db;

  public final OfferingOrderInsertAdapter __insertAdapterOfOfferingOrderEntity;

  public final Converters __converters = new Converters(11);

  public final OfferingOrderDeleteQuery __preparedStmtOfRemoveAll;

  public final OfferingOrderStatement __preparedStmtOfOfferingOrder;

  public OfferingOrderDaoImpl(final AppDatabase_Impl __db) {
    this.__db = __db;
    this.__insertAdapterOfOfferingOrderEntity = new OfferingOrderInsertAdapter(this, __db);
    this.__preparedStmtOfOfferingOrder = new OfferingOrderStatement(__db, 0);
    // Kind 0 gives the DELETE of product-scoped rows with a NULL activityId. Any other kind would
    // give the workspec update instead.
    this.__preparedStmtOfRemoveAll = new OfferingOrderDeleteQuery(__db, 0);
  }

  /**
   * The kind numbers below index shared callables. Each must name a case that accepts this DAO and
   * the argument type passed.
   */
  @Override
  public final Object clearActivity(final ActivityId activityId,
      final ReplaceAllForActivityIdContinuation $completion) {
    final DaoQueryCallable2 callable = new DaoQueryCallable2(3, this, activityId);
    final F0.o_2 db = __db;
    final Object result;
    // Already inside an open transaction: run on the current thread.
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
  public final Object clearProduct(final ProductId productId, final ReplaceAllForProductContinuation $completion) {
    final DaoCallable2 callable = new DaoCallable2(2, this, productId);
    final F0.o_2 db = __db;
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
   * Offerings arrive as a raw ArrayList, and their element type is not checked here.
   */
  @Override
  public final Object attachActivity(final ActivityId activityId,
      final ArrayList offerings,
      final OfferingUpsertForActivityContinuation $completion) {
    final ActivityIdTransaction transaction = new ActivityIdTransaction(this, activityId, offerings);
    return F0.q_2.a(__db, transaction, $completion);
  }

  @Override
  public final Object attachProduct(final ProductId productId,
      final ArrayList offerings,
      final OfferingUpsertForProductContinuation $completion) {
    final ProductUpdateTransaction transaction = new ProductUpdateTransaction(this, productId, offerings);
    return F0.q_2.a(__db, transaction, $completion);
  }

  @Override
  public final Object removeAll(final List offeringIds,
      final w6.c_2 $completion) {
    final DaoQueryCallable callable = new DaoQueryCallable(4, this, offeringIds);
    final F0.o_2 db = __db;
    final Object result;
    if (db.n() && db.k()) {
      result = callable.call();
    } else {
      // Here the context is taken from a() rather than from the continuation's r field.
      final F0.v_2 transactionElement = $completion.a().I(F0.v_2.s);
      result = C5.L_2.C(transactionElement != null ? transactionElement.q : B6.a_2.o(db), new F0.c_2(callable, null), $completion);
    }
    return result;
  }
}
