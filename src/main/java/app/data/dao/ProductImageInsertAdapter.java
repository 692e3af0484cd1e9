/*
 * Binds each field of a ProductImage to the six placeholders of an insert statement, in the same
 * order as the column list, so Room can store image rows.
 */
package app.data.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.converters.Converters;
import app.product.ProductImage;
import com.pelsarix.pelsarix.data.db.AppDatabase_Impl;
import com.pelsarix.pelsarix.data.models.ProductImageId;

public final class ProductImageInsertAdapter extends EntityInsertionAdapter {
    public final ProductImageDaoImpl dao;

    public ProductImageInsertAdapter(ProductImageDaoImpl productImageDaoImpl, AppDatabase_Impl appDatabase_Impl) {
        super(appDatabase_Impl);
        this.dao = productImageDaoImpl;
    }

    @Override
    public final String createQuery() {
        // OR IGNORE makes SQLite skip a row that would break a constraint, such as a uniqueness
        // constraint, instead of failing the whole statement.
        return "INSERT OR IGNORE INTO `ProductImage` (`id`,`order`,`productId`,`url`,`copyright`,`thumbnailUrl`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        Integer imageIdToInt;
        Integer productIdToInt;
        ProductImage productImage = (ProductImage) obj;
        ProductImageId imageId = productImage.imageId;
        imageIdToInt = Converters.toInteger(imageId);
        // The ids go through Converters to plain integers; a null result stores NULL.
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
    }
}
