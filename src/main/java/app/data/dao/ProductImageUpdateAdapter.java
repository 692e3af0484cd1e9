/*
 * Binds a ProductImage to an update statement that rewrites every column of the row whose id
 * equals the image's own id, so Room can save changed images. Placeholders 1 to 6 carry the new
 * values in column order and placeholder 7 the id for the WHERE clause.
 */
package app.data.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.converters.Converters;
import app.product.ProductImage;
import com.pelsarix.pelsarix.data.db.AppDatabase_Impl;
import com.pelsarix.pelsarix.data.models.ProductImageId;

public final class ProductImageUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public final ProductImageDaoImpl dao;

    public ProductImageUpdateAdapter(ProductImageDaoImpl productImageDaoImpl, AppDatabase_Impl appDatabase_Impl) {
        super(appDatabase_Impl);
        this.dao = productImageDaoImpl;
    }

    @Override
    public final String createQuery() {
        // OR IGNORE makes SQLite leave a row unchanged, instead of failing, when the new values
        // would break a constraint.
        return "UPDATE OR IGNORE `ProductImage` SET `id` = ?,`order` = ?,`productId` = ?,`url` = ?,`copyright` = ?,`thumbnailUrl` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        Integer imageIdToInt;
        Integer imageIdToInt2;
        Integer productIdToInt;
        ProductImage productImage = (ProductImage) obj;
        ProductImageId imageId = productImage.imageId;
        imageIdToInt = Converters.toInteger(imageId);
        if (imageIdToInt == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindLong(1, imageIdToInt.intValue());
        }
        supportSQLiteStatement.bindLong(2, productImage.order);
        productIdToInt = Converters.toInteger(productImage.productId);
        if (productIdToInt == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindLong(3, productIdToInt.intValue());
        }
        supportSQLiteStatement.bindString(4, productImage.url);
        String str = productImage.copyright;
        if (str == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, str);
        }
        supportSQLiteStatement.bindString(6, productImage.thumbnailUrl);
        // The same imageId fills the WHERE clause, so id is set to the value it already had; for
        // image id 5 both placeholders 1 and 7 get 5.
        imageIdToInt2 = Converters.toInteger(productImage.imageId);
        // A null id binds NULL here, which matches no row, so nothing is updated.
        if (imageIdToInt2 == null) {
            supportSQLiteStatement.bindNull(7);
        } else {
            supportSQLiteStatement.bindLong(7, imageIdToInt2.intValue());
        }
    }
}
