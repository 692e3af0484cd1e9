package app.data.dao;

import app.product.OfferingEntity;
import app.data.key.EntityIdentifier;

import com.pelsarix.pelsarix.data.models.OfferingId;

@SuppressWarnings({"unchecked", "rawtypes"})
public abstract class OfferingEntityBase extends BaseDao<OfferingEntity, OfferingId> {
  // The cache key is the id as a decimal string, so id 42 gives "42". A non-OfferingId argument
  // throws ClassCastException.
  @Override
  public final Object keyOf(final EntityIdentifier entityIdentifier) {
    final OfferingId id = (OfferingId) entityIdentifier;
    return String.valueOf(id.getId());
  }

  public OfferingEntityBase(final String cacheKeyIdColumn,
      final F0.o_2 database5) {
    super(cacheKeyIdColumn, database5);
  }
}
