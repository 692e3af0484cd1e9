/*
 * Wraps one ActivityEntity and its DAO as a single-argument function. When called with a
 * continuation, it passes the DAO, the entity and that continuation to BaseDao.upsertItem and
 * returns that call's result.
 */
package app.data.dao;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import app.product.ActivityEntity;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ActivityInsertTxn implements Function1 {
  public final ActivityDaoImpl dao;

  public final ActivityEntity entity;

  public ActivityInsertTxn(final ActivityDaoImpl dao, final ActivityEntity entity) {
    this.dao = dao;
    this.entity = entity;
  }

  @Override
  public final Object invoke(final Object arg) {
    final Continuation continuation = (Continuation) arg;
    return BaseDao.upsertItem(dao, entity, continuation);
  }
}
