/*
 * One Room deletion-or-update adapter class serves two statements chosen by variant, so
 * createQuery and bind must switch on the same value: variant 0 binds an ActivityEntity into a
 * six-parameter update, any other variant binds an OfferingEntity id into a one-parameter delete.
 */
package app.data.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.converters.Converters;
import app.product.ActivityEntity;
import app.product.OfferingEntity;
import com.pelsarix.pelsarix.data.db.AppDatabase_Impl;

// Variant 0 updates an activity; any other variant deletes an offering.
public final class UpdateDeleteAdapter extends EntityDeletionOrUpdateAdapter<Object> {
  /**
   * Fixed at construction; it decides both the SQL and the type the item is cast to in bind.
   */
  public final int variant;
  public final BaseDao dao;

  public UpdateDeleteAdapter(BaseDao dao, AppDatabase_Impl database, int variant) {
    super(database);
    this.variant = variant;
    this.dao = dao;
  }

  @Override
  public final String createQuery() {
    switch (variant) {
      case 0:
        // OR IGNORE leaves the row unchanged if the new values break a uniqueness constraint; the
        // id appears twice, as the value set and in WHERE.
        return "UPDATE OR IGNORE `Activity` SET `id` = ?,`productId` = ?,`happenedAt` = ?,`createdAt` = ?,`updatedAt` = ? WHERE `id` = ?";
      default:
        return "DELETE FROM `Offering` WHERE `id` = ?";
    }
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, Object item) {
    switch (variant) {
      case 0: {
        ActivityEntity entity = (ActivityEntity) item;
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
        // Parameter 6 is the WHERE key, bound from the same id as parameter 1, so an entity with
        // id 5 runs SET `id` = 5 ... WHERE `id` = 5 and the key stays put.
        final Integer _tmp_5 = Converters.toInteger(entity.id);
        if (_tmp_5 == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp_5);
        }
        return;
      }
      default: {
        OfferingEntity entity = (OfferingEntity) item;
        // A null id binds NULL, which matches no row.
        final Integer _tmp = Converters.toInteger(entity.id);
        if (_tmp == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, _tmp);
        }
        return;
      }
    }
  }
}
