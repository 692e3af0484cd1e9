/*
 * Inserts Activity rows for Room's insertion adapter, which uses createQuery as the statement and
 * bind to fill its five placeholders from one entity.
 */
package app.data.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.converters.Converters;
import app.product.ActivityEntity;
import com.pelsarix.pelsarix.data.db.AppDatabase_Impl;

public final class ActivityInsertAdapter extends EntityInsertionAdapter<ActivityEntity> {
  public final ActivityDaoImpl dao;

  public ActivityInsertAdapter(ActivityDaoImpl dao, AppDatabase_Impl database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public final String createQuery() {
    // OR IGNORE makes a row that breaks a key or uniqueness constraint get skipped without an
    // error, leaving the stored row as it was.
    return "INSERT OR IGNORE INTO `Activity` (`id`,`productId`,`happenedAt`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, ActivityEntity entity) {
    // Placeholders follow the column list: id 1, productId 2, happenedAt 3, createdAt 4, updatedAt
    // 5; any value that Converters turns into null is bound as SQL NULL.
    final Integer _tmp = Converters.toInteger(entity.id);
    if (_tmp == null) {
      statement.bindNull(1);
    } else {
      statement.bindLong(1, _tmp);
    }
    final Integer _tmp_1 = Converters.toInteger(entity.productId);
    if (_tmp_1 == null) {
      statement.bindNull(2);
    } else {
      statement.bindLong(2, _tmp_1);
    }
    final Long _tmp_2 = Converters.toTimestamp(entity.happenedAt);
    if (_tmp_2 == null) {
      statement.bindNull(3);
    } else {
      statement.bindLong(3, _tmp_2);
    }
    final Long _tmp_3 = Converters.toTimestamp(entity.createdAt);
    if (_tmp_3 == null) {
      statement.bindNull(4);
    } else {
      statement.bindLong(4, _tmp_3);
    }
    final Long _tmp_4 = Converters.toTimestamp(entity.updatedAt);
    if (_tmp_4 == null) {
      statement.bindNull(5);
    } else {
      statement.bindLong(5, _tmp_4);
    }
  }
}
