/*
 * Room adapter whose statement deletes one Product row matched on id. The product's converted id
 * is the statement's only parameter.
 */
package app.data.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pelsarix.pelsarix.data.db.AppDatabase_Impl;
import app.converters.Converters;
import app.product.Product;

public final class ProductUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public final ProductDaoImpl2 dao;

    public ProductUpdateAdapter(ProductDaoImpl2 productDao, AppDatabase_Impl appDatabase_Impl) {
        super(appDatabase_Impl);
        this.dao = productDao;
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `Product` WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement sQLiteStatement, Object obj) {
        Product product2 = (Product) obj;
        // getClass() only throws if the converters field is null. toInteger is called statically.
        this.dao.converters.getClass();
        Integer idToInt = Converters.toInteger(product2.productId);
        // A null converted id binds NULL, which matches no row, so nothing is deleted.
        if (idToInt == null) {
            sQLiteStatement.bindNull(1);
        } else {
            sQLiteStatement.bindLong(1, idToInt.intValue());
        }
    }
}
