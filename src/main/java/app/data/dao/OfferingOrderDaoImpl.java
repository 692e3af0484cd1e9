/*
 * Clears, attaches and bulk-removes OfferingOrder rows for an activity, a product or a list of
 * offering ids. Each method packages its argument into a callable or transaction object bound to
 * this DAO. The insert adapter and both prepared statements are created once per DAO and share its
 * database.
 */
package app.data.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabaseKt;

import com.pelsarix.pelsarix.data.db.AppDatabase_Impl;
import com.pelsarix.pelsarix.data.models.ActivityId;
import com.pelsarix.pelsarix.data.models.ProductId;

import app.converters.Converters;
import kotlin.coroutines.Continuation;

import java.util.List;

/**
 * DAO for OfferingOrder rows. Clears run inline or dispatched like ActivityDaoImpl's writes, while
 * attach operations always go through withTransaction with a transaction object.
 */
public final class OfferingOrderDaoImpl extends ActivityProductDao {
  public final AppDatabase_Impl __db;

  public final OfferingOrderInsertAdapter __insertAdapterOfOfferingOrderEntity;

  public final Converters __converters = new Converters(11);

  /**
   * Its SQL deletes the rows with a null activityId whose offering belongs to the single bound
   * product id.
   */
  public final OfferingOrderDeleteQuery __preparedStmtOfRemoveAll;

  public final DeleteStatementQuery __preparedStmtOfOfferingOrder;

  public OfferingOrderDaoImpl(final AppDatabase_Impl __db) {
    this.__db = __db;
    this.__insertAdapterOfOfferingOrderEntity = new OfferingOrderInsertAdapter(this, __db);
    this.__preparedStmtOfOfferingOrder = new DeleteStatementQuery(__db, 0);
    this.__preparedStmtOfRemoveAll = new OfferingOrderDeleteQuery(__db, 0);
  }

  @Override
  public final Object clearActivity(final ActivityId activityId,
      final Continuation $completion) {
    final DaoQueryCallable2 callable = new DaoQueryCallable2(3, this, activityId);
    return CoroutinesRoom.execute(__db, true, callable, $completion);
  }

  /**
   * DaoCallable2 kind 2 receives the product id and, like clearActivity, runs with inTransaction
   * true.
   */
  @Override
  public final Object clearProduct(final ProductId productId, final Continuation $completion) {
    final DaoCallable2 callable = new DaoCallable2(2, this, productId);
    return CoroutinesRoom.execute(__db, true, callable, $completion);
  }

  /**
   * Offerings arrive as a raw List, and their element type is not checked here.
   */
  @Override
  public final Object attachActivity(final ActivityId activityId,
      final List offerings,
      final Continuation $completion) {
    final ActivityIdTransaction transaction = new ActivityIdTransaction(this, activityId, offerings);
    return RoomDatabaseKt.withTransaction(__db, transaction, $completion);
  }

  /**
   * Same shape as attachActivity, with the product id and the raw offering list wrapped in
   * ProductUpdateTransaction.
   */
  @Override
  public final Object attachProduct(final ProductId productId,
      final List offerings,
      final Continuation $completion) {
    final ProductUpdateTransaction transaction = new ProductUpdateTransaction(this, productId, offerings);
    return RoomDatabaseKt.withTransaction(__db, transaction, $completion);
  }

  /**
   * The id list goes to DaoQueryCallable kind 4, and no check for an empty or null list is made
   * here.
   */
  @Override
  public final Object removeAll(final List offeringIds,
      final Continuation $completion) {
    final DaoQueryCallable callable = new DaoQueryCallable(4, this, offeringIds);
    return CoroutinesRoom.execute(__db, true, callable, $completion);
  }
}
