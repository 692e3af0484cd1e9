package app.data.dao;

public final class OfferingOrderDeleteQuery extends F0.u_2 {
  public final int kind;

  public OfferingOrderDeleteQuery(final F0.o_2 database, final int kind) {
    super(database);
    this.kind = kind;
  }

  @Override
  public final String b() {
    // Kind 0 binds one product id. Any other kind yields the two-argument workspec update, with
    // output bound first and then id.
    switch (this.kind) {
      case 0:
        return "\n        DELETE FROM OfferingOrder\n        WHERE activityId IS NULL AND offeringId IN (SELECT id FROM Offering WHERE productId = ?)\n    ";
      default:
        return "UPDATE workspec SET output=? WHERE id=?";
    }
  }
}
