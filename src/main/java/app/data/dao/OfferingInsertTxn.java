package app.data.dao;

import java.util.List;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class OfferingInsertTxn implements D6.l_2 {
  public final OfferingDaoImpl dao;

  public final List offerings;

  public OfferingInsertTxn(final OfferingDaoImpl dao, final List offerings) {
    this.dao = dao;
    this.offerings = offerings;
  }

  // Receives the continuation and forwards the whole list, with this DAO, to
  // BaseDao.upsertAllImpl.
  @Override
  public final Object l(final Object arg) {
    final u6.f_2 continuation = (u6.f_2) arg;
    return BaseDao.upsertAllImpl(dao, offerings, continuation);
  }
}
