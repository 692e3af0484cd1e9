/*
 * Binds a ProductExtra's id to a delete statement so Room can remove the matching ProductExtra
 * row.
 */
package app.data.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.converters.Converters;
import app.product.ProductExtra;
import com.pelsarix.pelsarix.data.db.AppDatabase_Impl;
import com.pelsarix.pelsarix.data.models.ProductId;

public final class ProductExtraDeleteAdapter extends EntityDeletionOrUpdateAdapter {
    public final ProductExtraDaoImpl dao;

    public ProductExtraDeleteAdapter(ProductExtraDaoImpl productExtraDaoImpl, AppDatabase_Impl appDatabase_Impl) {
        super(appDatabase_Impl);
        this.dao = productExtraDaoImpl;
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `ProductExtra` WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        Integer productIdToInt;
        ProductExtra productExtra = (ProductExtra) obj;
        ProductId productId = productExtra.productId;
        productIdToInt = Converters.toInteger(productId);
        // A null converted id binds NULL, and since `id` = NULL is never true in SQL, such an
        // object deletes nothing rather than failing.
        if (productIdToInt == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            // Room placeholders are 1-based, so index 1 is the single ? in the query.
            supportSQLiteStatement.bindLong(1, productIdToInt.intValue());
        }
    }
}
