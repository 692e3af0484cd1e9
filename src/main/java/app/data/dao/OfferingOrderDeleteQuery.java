/*
 * Gives Room a shared, reusable delete statement that removes OfferingOrder rows whose activityId
 * is null and whose offering belongs to the product id bound to its single parameter.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class OfferingOrderDeleteQuery extends SharedSQLiteStatement {
  public final int kind;

  public OfferingOrderDeleteQuery(final RoomDatabase database, final int kind) {
    super(database);
    this.kind = kind;
  }

  @Override
  public final String createQuery() {
    // Binds one product id.
    return "\n        DELETE FROM OfferingOrder\n        WHERE activityId IS NULL AND offeringId IN (SELECT id FROM Offering WHERE productId = ?)\n    ";
  }
}
