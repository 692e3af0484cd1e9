/*
 * Binds the generic BaseDao to ActivityEntity rows keyed by ActivityId, and turns each ActivityId
 * into a cache key string with String.valueOf of its getId() value.
 */
package app.data.dao;

import androidx.room.RoomDatabase;

import app.product.ActivityEntity;

import com.pelsarix.pelsarix.data.models.ActivityId;

@SuppressWarnings({"unchecked", "rawtypes"})
public abstract class ActivityEntityBase extends BaseDao<ActivityEntity, ActivityId> {
  @Override
  public final Object keyOf(final ActivityId entityIdentifier) {
    final ActivityId id = (ActivityId) entityIdentifier;
    return String.valueOf(id.getId());
  }

  public ActivityEntityBase(final String cacheKeyIdColumn,
      final RoomDatabase database5) {
    super(cacheKeyIdColumn, database5);
  }
}
