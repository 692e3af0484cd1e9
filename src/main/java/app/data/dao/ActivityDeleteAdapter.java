/*
 * Deletes Activity rows by primary key: Room's deletion adapter takes the SQL from createQuery and
 * calls bind to fill its single placeholder with each entity's id before running it.
 */
package app.data.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.converters.Converters;
import app.product.ActivityEntity;
import com.pelsarix.pelsarix.data.db.AppDatabase_Impl;

public final class ActivityDeleteAdapter extends EntityDeletionOrUpdateAdapter<ActivityEntity> {
  public final ActivityDaoImpl dao;

  public ActivityDeleteAdapter(ActivityDaoImpl dao, AppDatabase_Impl database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM `Activity` WHERE `id` = ?";
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, ActivityEntity entity) {
    // An id that converts to null is bound as NULL, and since `id = NULL` never matches, nothing
    // is deleted.
    final Integer _tmp = Converters.toInteger(entity.id);
    if (_tmp == null) {
      statement.bindNull(1);
    } else {
      statement.bindLong(1, _tmp);
    }
  }
}
