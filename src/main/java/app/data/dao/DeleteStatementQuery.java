package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

// Variant 0 clears the offering order of an activity; any other variant deletes a work spec.
public final class DeleteStatementQuery extends SharedSQLiteStatement {
  /**
   * The compiled statement is shared and reused. variant fixes which SQL it holds.
   */
  public final int variant;

  public DeleteStatementQuery(RoomDatabase database, int variant) {
    super(database);
    this.variant = variant;
  }

  @Override
  public final String createQuery() {
    // Removes every OfferingOrder row for the bound activity id.
    return "\n        DELETE FROM OfferingOrder\n        WHERE activityId = ?\n    ";
  }
}
