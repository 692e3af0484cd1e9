package app.data.dao;

import com.pelsarix.pelsarix.data.db.AppDatabase_Impl;
import converter.Converters;
import app.product.Product;

/**
 * Deletes the Product row matching the entity's id.
 */
public final class ProductUpdateAdapter extends F0.h_2 {
    public final ProductDao dao;

    public ProductUpdateAdapter(ProductDao productDao, AppDatabase_Impl appDatabase_Impl) {
        super(appDatabase_Impl);
        this.dao = productDao;
    }

    @Override
    public final String b() {
        return "DELETE FROM `Product` WHERE `id` = ?";
    }

    @Override
    public final void d(J0.f_2 sQLiteStatement, Object obj) {
        // Only the product id is bound; the product's other fields do not affect which row is
        // removed.
        Product product2 = (Product) obj;
        this.dao.converters.getClass();
        Integer idToInt = Converters.idToInt(product2.productId);
        if (idToInt == null) {
            sQLiteStatement.z(1);
        } else {
            sQLiteStatement.X(1, idToInt.intValue());
        }
    }
}
