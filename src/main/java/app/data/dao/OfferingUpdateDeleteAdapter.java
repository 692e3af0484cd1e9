package app.data.dao;

import app.data.convert.Converters;
import app.product.OfferingEntity;
import app.data.entity.ProductImageEntity;

import com.pelsarix.pelsarix.data.db.AppDatabase_Impl;

import java.util.List;

// Mode 0 updates an Offering row; any other mode deletes a ProductImage row.
@SuppressWarnings({"unchecked", "rawtypes"})
public final class OfferingUpdateDeleteAdapter extends F0.h_2 {
  public final int mode;

  public final BaseDao dao;

  public OfferingUpdateDeleteAdapter(final BaseDao dao, final AppDatabase_Impl database,
      final int mode) {
    super(database);
    // mode is fixed here, and both b() and d() switch on it, so the SQL and the bindings always
    // match.
    this.mode = mode;
    this.dao = dao;
  }

  @Override
  public final String b() {
    switch (mode) {
      case 0:
        // OR IGNORE: if the new values break a constraint, the row is left unchanged and no error
        // is raised.
        return "UPDATE OR IGNORE `Offering` SET `id` = ?,`url` = ?,`isInStock` = ?,`retailerId` = ?,`productId` = ?,`sizes` = ?,`currentPrice` = ?,`basePrice` = ? WHERE `id` = ?";
      default:
        return "DELETE FROM `ProductImage` WHERE `id` = ?";
    }
  }

  // Mode 0 binds nine arguments: the eight column values, then the id again for the WHERE clause.
  @Override
  public final void d(final J0.f_2 statement, final Object item) {
    switch (mode) {
      case 0:
        {
          final OfferingEntity entity = (OfferingEntity) item;
          final Integer _tmp;
          _tmp = Converters.fromId(entity.id);
          if (_tmp == null) {
            statement.z(1);
          } else {
            statement.X(1, _tmp.intValue());
          }
          statement.r(2, entity.url);
          statement.X(3, (long) (entity.isInStock ? 1 : 0));
          final Integer _tmp_2;
          _tmp_2 = Converters.fromId(entity.retailerId);
          if (_tmp_2 == null) {
            statement.z(4);
          } else {
            statement.X(4, _tmp_2.intValue());
          }
          final Integer _tmp_3;
          _tmp_3 = Converters.fromId(entity.productId);
          if (_tmp_3 == null) {
            statement.z(5);
          } else {
            statement.X(5, _tmp_3.intValue());
          }
          final List<Double> _tmp_4;
          _tmp_4 = entity.sizes;
          statement.r(6, q6.r_2.e0(_tmp_4, "|", null, null, null, 62));
          final Float _currentPrice = entity.currentPrice;
          if (_currentPrice == null) {
            statement.z(7);
          } else {
            statement.C(7, _currentPrice.floatValue());
          }
          final Float _basePrice = entity.basePrice;
          if (_basePrice == null) {
            statement.z(8);
          } else {
            statement.C(8, _basePrice.floatValue());
          }
          // Index 9 repeats the entity id, so the row is matched by the same id it is rewritten
          // with.
          final Integer _tmp_5;
          _tmp_5 = Converters.fromId(entity.id);
          if (_tmp_5 == null) {
            statement.z(9);
          } else {
            statement.X(9, _tmp_5.intValue());
          }
          return;
        }
      default:
        {
          // Any mode other than 0 expects a ProductImageEntity. An OfferingEntity here throws
          // ClassCastException.
          final ProductImageEntity image = (ProductImageEntity) item;
          final Integer _tmp;
          _tmp = Converters.fromId(image.id);
          if (_tmp == null) {
            statement.z(1);
          } else {
            statement.X(1, _tmp.intValue());
          }
          return;
        }
    }
  }
}
