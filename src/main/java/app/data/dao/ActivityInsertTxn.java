package app.data.dao;

import app.product.ActivityEntity;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ActivityInsertTxn implements D6.l_2 {
  public final ActivityDaoImpl dao;

  public final ActivityEntity entity;

  public ActivityInsertTxn(final ActivityDaoImpl dao, final ActivityEntity entity) {
    this.dao = dao;
    this.entity = entity;
  }

  // Receives the continuation and saves the single entity, with this DAO, through
  // BaseDao.saveEntityImpl.
  @Override
  public final Object l(final Object arg) {
    final u6.f_2 continuation = (u6.f_2) arg;
    return BaseDao.saveEntityImpl(dao, entity, continuation);
  }
}
