/*
 * Room adapter that writes a Product into the Product table with a twelve-parameter INSERT OR
 * IGNORE. The id and the three timestamps are converted through the DAO's converters, and the
 * price is bound as a double.
 */
package app.data.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pelsarix.pelsarix.data.db.AppDatabase_Impl;
import app.converters.Converters;
import app.product.Product;

public final class ProductInsertAdapter extends EntityInsertionAdapter {
    /**
     * Held so that bind() can reach converters on the DAO.
     */
    public final ProductDaoImpl2 dao;

    public ProductInsertAdapter(ProductDaoImpl2 productDao, AppDatabase_Impl appDatabase_Impl) {
        super(appDatabase_Impl);
        this.dao = productDao;
    }

    @Override
    public final String createQuery() {
        // OR IGNORE makes SQLite skip a product whose row would break a constraint, such as an
        // existing id, rather than fail the insert.
        return "INSERT OR IGNORE INTO `Product` (`id`,`name`,`colorWay`,`colorDescription`,`priceInEur`,`sku`,`releaseAt`,`updatedAt`,`createdAt`,`permalink`,`rank`,`gid`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement sQLiteStatement, Object obj) {
        // Positions 1 to 12 must follow the column list in createQuery(). name, sku and gid are bound
        // without a null check. Every other nullable field, and any timestamp or id that converts
        // to null, takes its own z() branch so later positions do not shift.
        Product product2 = (Product) obj;
        ProductDaoImpl2 productDao = this.dao;
        productDao.converters.getClass();
        Integer idToInt = Converters.toInteger(product2.productId);
        if (idToInt == null) {
            sQLiteStatement.bindNull(1);
        } else {
            // The converted id is an int, widened to long for bindLong.
            sQLiteStatement.bindLong(1, idToInt.intValue());
        }
        sQLiteStatement.bindString(2, product2.name);
        if (product2.colorWay == null) {
            sQLiteStatement.bindNull(3);
        } else {
            sQLiteStatement.bindString(3, product2.colorWay);
        }
        if (product2.colorDescription == null) {
            sQLiteStatement.bindNull(4);
        } else {
            sQLiteStatement.bindString(4, product2.colorDescription);
        }
        if (product2.priceInEur == null) {
            sQLiteStatement.bindNull(5);
        } else {
            // The price passes through float before bindDouble widens it. A price of 19.99 is
            // therefore stored as 19.989999771118164, not 19.99.
            sQLiteStatement.bindDouble(5, product2.priceInEur.floatValue());
        }
        sQLiteStatement.bindString(6, product2.sku);
        // This one null check on converters covers all three toTimestamp calls, which are static.
        productDao.converters.getClass();
        Long instantToLong = Converters.toTimestamp(product2.releaseAt);
        if (instantToLong == null) {
            sQLiteStatement.bindNull(7);
        } else {
            sQLiteStatement.bindLong(7, instantToLong.longValue());
        }
        Long instantToLong2 = Converters.toTimestamp(product2.updatedAt);
        if (instantToLong2 == null) {
            sQLiteStatement.bindNull(8);
        } else {
            sQLiteStatement.bindLong(8, instantToLong2.longValue());
        }
        Long instantToLong3 = Converters.toTimestamp(product2.createdAt);
        if (instantToLong3 == null) {
            sQLiteStatement.bindNull(9);
        } else {
            sQLiteStatement.bindLong(9, instantToLong3.longValue());
        }
        if (product2.permalink == null) {
            sQLiteStatement.bindNull(10);
        } else {
            sQLiteStatement.bindString(10, product2.permalink);
        }
        if (product2.rank == null) {
            sQLiteStatement.bindNull(11);
        } else {
            // rank is bound as a long through intValue(), so any Integer rank is stored unchanged.
            sQLiteStatement.bindLong(11, product2.rank.intValue());
        }
        sQLiteStatement.bindString(12, product2.gid);
    }
}
