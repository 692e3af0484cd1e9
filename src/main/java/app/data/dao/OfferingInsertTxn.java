/*
 * Holds an OfferingDaoImpl and a raw list of offerings as a Function1. That is the form
 * OfferingDaoImpl.upsertAll hands to withTransaction, so the upsert of the whole list runs as the
 * body of one transaction.
 */
package app.data.dao;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import java.util.List;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class OfferingInsertTxn implements Function1 {
  public final OfferingDaoImpl dao;

  public final List offerings;

  public OfferingInsertTxn(final OfferingDaoImpl dao, final List offerings) {
    this.dao = dao;
    this.offerings = offerings;
  }

  // Receives the continuation and forwards the whole list, with this DAO, to
  // BaseDao.upsertItems.
  @Override
  public final Object invoke(final Object arg) {
    final Continuation continuation = (Continuation) arg;
    return BaseDao.upsertItems(dao, offerings, continuation);
  }
}
