/*
 * Writes one OfferingEntity per execution of an INSERT OR IGNORE statement on the Offering table,
 * so a row whose id already exists is left as it was instead of raising a conflict. Room's
 * EntityInsertionAdapter gets the SQL from createQuery() and calls bind() for each entity, and
 * bind() fills all eight placeholders in column order.
 */
package app.data.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.collections.CollectionsKt;

import app.converters.Converters;
import app.product.OfferingEntity;

import com.pelsarix.pelsarix.data.db.AppDatabase_Impl;

import java.util.List;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class OfferingInsertAdapter extends EntityInsertionAdapter {
  public final OfferingDaoImpl dao;

  public OfferingInsertAdapter(final OfferingDaoImpl dao, final AppDatabase_Impl database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public final String createQuery() {
    return "INSERT OR IGNORE INTO `Offering` (`id`,`url`,`isInStock`,`retailerId`,`productId`,`sizes`,`currentPrice`,`basePrice`) VALUES (?,?,?,?,?,?,?,?)";
  }

  // Indexes 1 to 8 follow the column list in createQuery(); reorder both together.
  @Override
  public final void bind(final SupportSQLiteStatement statement, final Object item) {
    final OfferingEntity entity = (OfferingEntity) item;
    final Integer _tmp;
    _tmp = Converters.toInteger(entity.id);
    if (_tmp == null) {
      statement.bindNull(1);
    } else {
      statement.bindLong(1, _tmp.intValue());
    }
    statement.bindString(2, entity.url);
    // The boolean is stored as 1 or 0, which readEntity turns back into true or false with its
    // non-zero test.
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
    // The size values are joined with "|" with no prefix, postfix or limit. For example, [7.0,
    // 7.5] becomes "7.0|7.5", and an empty list becomes an empty string.
    statement.bindString(6, CollectionsKt.joinToString(_tmp_4, "|", "", "", -1, "...", null));
    final Float _currentPrice = entity.currentPrice;
    if (_currentPrice == null) {
      statement.bindNull(7);
    } else {
      // The Float is widened to double for bindDouble. For example, 19.99f is stored as
      // 19.989999771118164, the exact double value of that float.
      statement.bindDouble(7, _currentPrice.floatValue());
    }
    final Float _basePrice = entity.basePrice;
    if (_basePrice == null) {
      statement.bindNull(8);
    } else {
      statement.bindDouble(8, _basePrice.floatValue());
    }
  }
}
