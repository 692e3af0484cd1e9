package app.data.dao;

import app.data.convert.Converters;
import app.product.OfferingEntity;

import com.pelsarix.pelsarix.data.db.AppDatabase_Impl;

import java.util.List;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class OfferingInsertAdapter extends F0.i_2 {
  public final OfferingDaoImpl dao;

  public OfferingInsertAdapter(final OfferingDaoImpl dao, final AppDatabase_Impl database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public final String b() {
    // OR IGNORE: a row that breaks a constraint, such as an existing id, is skipped instead of
    // raising an error.
    return "INSERT OR IGNORE INTO `Offering` (`id`,`url`,`isInStock`,`retailerId`,`productId`,`sizes`,`currentPrice`,`basePrice`) VALUES (?,?,?,?,?,?,?,?)";
  }

  // Indexes 1 to 8 follow the column list in b(); reorder both together.
  @Override
  public final void d(final J0.f_2 statement, final Object item) {
    final OfferingEntity entity = (OfferingEntity) item;
    final Integer _tmp;
    _tmp = Converters.fromId(entity.id);
    if (_tmp == null) {
      statement.z(1);
    } else {
      statement.X(1, _tmp.intValue());
    }
    statement.r(2, entity.url);
    // isInStock is stored as 1 or 0, and readEntity treats any non-zero value as true.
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
    // A null price binds SQL NULL, which readEntity maps back to null.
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
  }
}
