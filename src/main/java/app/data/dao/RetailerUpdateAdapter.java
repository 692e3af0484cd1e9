/*
 * Binds a Retailer to an UPDATE that rewrites all four columns of the row with the same id.
 * EntityDeletionOrUpdateAdapter takes the SQL from createQuery and calls bind for each entity. The
 * id goes through the owning DAO's Converters, both for the new value and for the WHERE match.
 */
package app.data.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pelsarix.pelsarix.data.db.AppDatabase_Impl;

import app.product.Retailer;
import app.converters.Converters;

public final class RetailerUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public final RetailerDao owner;

    public RetailerUpdateAdapter(RetailerDao retailerDao, AppDatabase_Impl appDatabase_Impl) {
        super(appDatabase_Impl);
        this.owner = retailerDao;
    }

    @Override
    public final String createQuery() {
        // Five placeholders: the four SET values, then the WHERE id. OR IGNORE skips a row whose
        // update would break a constraint, instead of failing.
        return "UPDATE OR IGNORE `Retailer` SET `id` = ?,`name` = ?,`isReseller` = ?,`imageUrl` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement sQLiteStatement, Object obj) {
        Retailer retailer = (Retailer) obj;
        this.owner.converters.getClass();
        // Position 1 is the id written back to the row. Because it comes from the same retailer.id
        // as position 5, the row keeps its id.
        Integer dbId = Converters.toInteger(retailer.id);
        if (dbId == null) {
            sQLiteStatement.bindNull(1);
        } else {
            sQLiteStatement.bindLong(1, (long) dbId.intValue());
        }
        sQLiteStatement.bindString(2, retailer.name);
        sQLiteStatement.bindLong(3, retailer.isReseller ? 1 : 0);
        String imageUrl = retailer.imageUrl;
        if (imageUrl == null) {
            sQLiteStatement.bindNull(4);
        } else {
            sQLiteStatement.bindString(4, imageUrl);
        }
        this.owner.converters.getClass();
        // For an id that converts to 7, the statement becomes SET `id` = 7 ... WHERE `id` = 7. A
        // null conversion binds NULL here, and `id` = NULL matches no row.
        Integer dbId2 = Converters.toInteger(retailer.id);
        if (dbId2 == null) {
            sQLiteStatement.bindNull(5);
        } else {
            sQLiteStatement.bindLong(5, (long) dbId2.intValue());
        }
    }
}
