/*
 * Inserts OfferingOrder rows, binding an entity's offering id, activity id, sort position and own
 * id to the four placeholders of createQuery.
 */
package app.data.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.converters.Converters;
import app.product.OfferingOrderEntity;
import com.pelsarix.pelsarix.data.db.AppDatabase_Impl;

public final class OfferingOrderInsertAdapter extends EntityInsertionAdapter<OfferingOrderEntity> {
  public final OfferingOrderDaoImpl dao;

  public OfferingOrderInsertAdapter(OfferingOrderDaoImpl dao, AppDatabase_Impl database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public final String createQuery() {
    // nullif(?, 0) stores NULL when the bound id is 0 and the id itself otherwise, e.g. 0 becomes
    // NULL and 7 stays 7; OR IGNORE skips conflicting rows.
    return "INSERT OR IGNORE INTO `OfferingOrder` (`offeringId`,`activityId`,`order`,`id`) VALUES (?,?,?,nullif(?, 0))";
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, OfferingOrderEntity entity) {
    final Integer _tmp = Converters.toInteger(entity.offeringId);
    if (_tmp == null) {
      statement.bindNull(1);
    } else {
      statement.bindLong(1, _tmp);
    }
    final Integer _tmp_1 = Converters.toInteger(entity.activityId);
    if (_tmp_1 == null) {
      statement.bindNull(2);
    } else {
      statement.bindLong(2, _tmp_1);
    }
    // sortOrder goes to the `order` column; it and id are bound directly, with no null case.
    statement.bindLong(3, entity.sortOrder);
    statement.bindLong(4, entity.id);
  }
}
