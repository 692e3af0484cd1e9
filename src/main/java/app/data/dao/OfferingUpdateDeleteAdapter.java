/*
 * Acts as one of two Room statement adapters, chosen by an int fixed at construction. With mode 0
 * it runs an UPDATE OR IGNORE that rewrites all eight Offering columns for the row matching the
 * entity's own id. With any other mode it runs a single-parameter DELETE on ProductImage.
 * EntityDeletionOrUpdateAdapter asks createQuery() for the SQL and calls bind() for each item, so
 * callers must pass items of the type that matches the mode.
 */
package app.data.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.collections.CollectionsKt;

import app.converters.Converters;
import app.product.OfferingEntity;
import app.product.ProductImage;

import com.pelsarix.pelsarix.data.db.AppDatabase_Impl;

import java.util.List;

// Mode 0 updates an Offering row; any other mode deletes a ProductImage row.
@SuppressWarnings({"unchecked", "rawtypes"})
public final class OfferingUpdateDeleteAdapter extends EntityDeletionOrUpdateAdapter {
  public final int mode;

  public final BaseDao dao;

  public OfferingUpdateDeleteAdapter(final BaseDao dao, final AppDatabase_Impl database,
      final int mode) {
    super(database);
    // mode is fixed here, and both createQuery() and bind() switch on it, so the SQL and the bindings always
    // match.
    this.mode = mode;
    this.dao = dao;
  }

  @Override
  public final String createQuery() {
    switch (mode) {
      case 0:
        // OR IGNORE means a constraint conflict leaves the row untouched instead of aborting. An
        // entity whose id matches no row simply changes nothing.
        return "UPDATE OR IGNORE `Offering` SET `id` = ?,`url` = ?,`isInStock` = ?,`retailerId` = ?,`productId` = ?,`sizes` = ?,`currentPrice` = ?,`basePrice` = ? WHERE `id` = ?";
      default:
        return "DELETE FROM `ProductImage` WHERE `id` = ?";
    }
  }

  @Override
  public final void bind(final SupportSQLiteStatement statement, final Object item) {
    switch (mode) {
      case 0:
        {
          final OfferingEntity entity = (OfferingEntity) item;
          final Integer _tmp;
          _tmp = Converters.toInteger(entity.id);
          if (_tmp == null) {
            statement.bindNull(1);
          } else {
            statement.bindLong(1, _tmp.intValue());
          }
          statement.bindString(2, entity.url);
          statement.bindLong(3, (long) (entity.isInStock ? 1 : 0));
          final Integer _tmp_2;
          _tmp_2 = Converters.toInteger(entity.retailerId);
          if (_tmp_2 == null) {
            statement.bindNull(4);
          } else {
            statement.bindLong(4, _tmp_2.intValue());
          }
          final Integer _tmp_3;
          _tmp_3 = Converters.toInteger(entity.productId);
          if (_tmp_3 == null) {
            statement.bindNull(5);
          } else {
            statement.bindLong(5, _tmp_3.intValue());
          }
          final List<Double> _tmp_4;
          _tmp_4 = entity.sizes;
          // Uses the same "|" join as OfferingInsertAdapter, so inserted and updated rows store
          // sizes in one format that readEntity passes to toSizeList.
          statement.bindString(6, CollectionsKt.joinToString(_tmp_4, "|", "", "", -1, "...", null));
          final Float _currentPrice = entity.currentPrice;
          if (_currentPrice == null) {
            statement.bindNull(7);
          } else {
            statement.bindDouble(7, _currentPrice.floatValue());
          }
          final Float _basePrice = entity.basePrice;
          if (_basePrice == null) {
            statement.bindNull(8);
          } else {
            statement.bindDouble(8, _basePrice.floatValue());
          }
          // The id is bound again at index 9 for the WHERE clause. Indexes 1 to 8 set the new
          // values, including id itself, so the matched row keeps the same id.
          final Integer _tmp_5;
          _tmp_5 = Converters.toInteger(entity.id);
          if (_tmp_5 == null) {
            statement.bindNull(9);
          } else {
            statement.bindLong(9, _tmp_5.intValue());
          }
          return;
        }
      default:
        {
          // Any mode other than 0 expects a ProductImage. An OfferingEntity here throws
          // ClassCastException.
          final ProductImage image = (ProductImage) item;
          final Integer _tmp;
          // Only imageId is bound, filling the single placeholder in the DELETE. A null imageId
          // binds NULL, which matches no row.
          _tmp = Converters.toInteger(image.imageId);
          if (_tmp == null) {
            statement.bindNull(1);
          } else {
            statement.bindLong(1, _tmp.intValue());
          }
          return;
        }
    }
  }
}
