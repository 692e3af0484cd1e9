package app.data.dao;

import com.pelsarix.pelsarix.data.db.AppDatabase_Impl;
import converter.Converters;
import app.product.Product;

/**
 * Insert adapter for Product. With OR IGNORE, a row whose id already exists is skipped and the
 * stored row is kept.
 */
public final class ProductInsertAdapter extends F0.i_2 {
    public final ProductDao dao;

    public ProductInsertAdapter(ProductDao productDao, AppDatabase_Impl appDatabase_Impl) {
        super(appDatabase_Impl);
        this.dao = productDao;
    }

    @Override
    public final String b() {
        return "INSERT OR IGNORE INTO `Product` (`id`,`name`,`colorWay`,`colorDescription`,`priceInEur`,`sku`,`releaseAt`,`updatedAt`,`createdAt`,`permalink`,`rank`,`gid`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void d(J0.f_2 sQLiteStatement, Object obj) {
        // Positions 1 to 12 must follow the column list in b(). name, sku and gid are bound
        // without a null check. Every other nullable field, and any timestamp or id that converts
        // to null, takes its own z() branch so later positions do not shift.
        Product product2 = (Product) obj;
        ProductDao productDao = this.dao;
        productDao.converters.getClass();
        Integer idToInt = Converters.idToInt(product2.productId);
        if (idToInt == null) {
            sQLiteStatement.z(1);
        } else {
            sQLiteStatement.X(1, idToInt.intValue());
        }
        sQLiteStatement.r(2, product2.name);
        if (product2.colorWay == null) {
            sQLiteStatement.z(3);
        } else {
            sQLiteStatement.r(3, product2.colorWay);
        }
        if (product2.colorDescription == null) {
            sQLiteStatement.z(4);
        } else {
            sQLiteStatement.r(4, product2.colorDescription);
        }
        if (product2.priceInEur == null) {
            sQLiteStatement.z(5);
        } else {
            // The price is bound through floatValue().
            sQLiteStatement.C(5, product2.priceInEur.floatValue());
        }
        sQLiteStatement.r(6, product2.sku);
        productDao.converters.getClass();
        Long instantToLong = Converters.instantToLong(product2.releaseAt);
        if (instantToLong == null) {
            sQLiteStatement.z(7);
        } else {
            sQLiteStatement.X(7, instantToLong.longValue());
        }
        Long instantToLong2 = Converters.instantToLong(product2.updatedAt);
        if (instantToLong2 == null) {
            sQLiteStatement.z(8);
        } else {
            sQLiteStatement.X(8, instantToLong2.longValue());
        }
        Long instantToLong3 = Converters.instantToLong(product2.createdAt);
        if (instantToLong3 == null) {
            sQLiteStatement.z(9);
        } else {
            sQLiteStatement.X(9, instantToLong3.longValue());
        }
        if (product2.permalink == null) {
            sQLiteStatement.z(10);
        } else {
            sQLiteStatement.r(10, product2.permalink);
        }
        if (product2.rank == null) {
            sQLiteStatement.z(11);
        } else {
            sQLiteStatement.X(11, product2.rank.intValue());
        }
        sQLiteStatement.r(12, product2.gid);
    }
}
