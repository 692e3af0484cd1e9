/*
 * Binds one Retailer's fields to the insert statement, in the order id, name, isReseller,
 * imageUrl. EntityInsertionAdapter uses createQuery for the SQL and calls bind once for each
 * entity it writes. The id goes through the owning DAO's Converters.
 */
package app.data.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pelsarix.pelsarix.data.db.AppDatabase_Impl;

import app.product.Retailer;
import app.converters.Converters;

public final class RetailerInsertAdapter extends EntityInsertionAdapter {
    public final RetailerDao owner;

    public RetailerInsertAdapter(RetailerDao retailerDao, AppDatabase_Impl appDatabase_Impl) {
        super(appDatabase_Impl);
        this.owner = retailerDao;
    }

    @Override
    public final String createQuery() {
        // OR IGNORE makes SQLite skip a row that breaks a constraint, such as an existing id,
        // instead of failing the statement.
        return "INSERT OR IGNORE INTO `Retailer` (`id`,`name`,`isReseller`,`imageUrl`) VALUES (?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement sQLiteStatement, Object obj) {
        Retailer retailer = (Retailer) obj;
        this.owner.converters.getClass();
        // A Retailer whose id converts to null binds NULL in position 1.
        Integer dbId = Converters.toInteger(retailer.id);
        if (dbId == null) {
            sQLiteStatement.bindNull(1);
        } else {
            sQLiteStatement.bindLong(1, (long) dbId.intValue());
        }
        // name is always bound with bindString and has no NULL branch.
        sQLiteStatement.bindString(2, retailer.name);
        // The boolean is stored as 1 for true and 0 for false.
        sQLiteStatement.bindLong(3, retailer.isReseller ? 1 : 0);
        String imageUrl = retailer.imageUrl;
        if (imageUrl == null) {
            sQLiteStatement.bindNull(4);
        } else {
            sQLiteStatement.bindString(4, imageUrl);
        }
    }
}
