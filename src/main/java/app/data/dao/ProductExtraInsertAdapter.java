/*
 * Supplies Room's insertion adapter with the SQL and bindings for ProductExtra rows, which hold a
 * product id and two boolean flags, for ProductExtraDaoImpl.
 */
package app.data.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pelsarix.pelsarix.data.db.AppDatabase_Impl;
import com.pelsarix.pelsarix.data.models.ProductId;

import app.converters.Converters;
import app.product.ProductExtra;

public final class ProductExtraInsertAdapter extends EntityInsertionAdapter {
    public final ProductExtraDaoImpl dao;

    public ProductExtraInsertAdapter(final ProductExtraDaoImpl dao, final AppDatabase_Impl appDatabase_Impl) {
        super(appDatabase_Impl);
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        // OR IGNORE means a row whose id already exists is left unchanged and no error is raised,
        // so this insert never overwrites stored flags.
        return "INSERT OR IGNORE INTO `ProductExtra` (`id`,`isFavorite`,`notificationActive`) VALUES (?,?,?)";
    }

    @Override
    public final void bind(final SupportSQLiteStatement supportSQLiteStatement, final Object o) {
        final ProductExtra productExtra = (ProductExtra) o;
        final Converters converters = dao.converters;
        final ProductId id = productExtra.productId;

        // Parameter indexes follow the column list: id at 1, then the two flags. An id that the
        // converter maps to null binds NULL.
        final Integer invoke = Converters.toInteger(id);
        if (invoke == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindLong(1, invoke.intValue());
        }

        // Booleans are stored as 1 or 0, so isFavorite true binds 1 to parameter 2.
        supportSQLiteStatement.bindLong(2, productExtra.isFavorite ? 1 : 0);
        supportSQLiteStatement.bindLong(3, productExtra.notificationActive ? 1 : 0);
    }
}
