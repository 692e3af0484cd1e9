/*
 * Binds the generic BaseDao to OfferingEntity rows keyed by OfferingId, and turns each OfferingId
 * into a cache key string with String.valueOf of its getId() value.
 */
package app.data.dao;

import androidx.room.RoomDatabase;

import app.product.OfferingEntity;

import com.pelsarix.pelsarix.data.models.OfferingId;

@SuppressWarnings({"unchecked", "rawtypes"})
public abstract class OfferingEntityBase extends BaseDao<OfferingEntity, OfferingId> {
  @Override
  public final Object keyOf(final OfferingId entityIdentifier) {
    final OfferingId id = (OfferingId) entityIdentifier;
    return String.valueOf(id.getId());
  }

  public OfferingEntityBase(final String cacheKeyIdColumn,
      final RoomDatabase database5) {
    super(cacheKeyIdColumn, database5);
  }
}
