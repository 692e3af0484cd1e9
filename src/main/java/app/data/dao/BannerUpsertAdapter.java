/*
 * One adapter class serves two statements, picked by mode: mode 0 updates a Banner row matched by
 * id, and any other mode deletes a Retailer row by id. createQuery() and bind() switch on the same
 * field. bind() casts dao to BannerDao or RetailerDao to match the mode, so a mode paired with the
 * wrong DAO type fails with ClassCastException when bind() runs.
 */
package app.data.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pelsarix.pelsarix.data.db.AppDatabase_Impl;
import app.converters.Converters;
import app.product.BannerEntity;
import app.product.Retailer;

public final class BannerUpsertAdapter extends EntityDeletionOrUpdateAdapter {
    public final BaseDao dao;
    /**
     * Set once in the constructor. 0 selects the Banner update and any other value selects the
     * Retailer delete.
     */
    public final int mode;

    public BannerUpsertAdapter(BaseDao baseDao, AppDatabase_Impl appDatabase_Impl, int i) {
        super(appDatabase_Impl);
        this.mode = i;
        this.dao = baseDao;
    }

    @Override
    public final String createQuery() {
        switch (this.mode) {
            case 0:
                // Parameters 1 to 3 set the columns and parameter 4 selects the row. OR IGNORE
                // leaves the row unchanged if the new values would break a constraint.
                return "UPDATE OR IGNORE `Banner` SET `id` = ?,`url` = ?,`imageUrl` = ? WHERE `id` = ?";
            default:
                return "DELETE FROM `Retailer` WHERE `id` = ?";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement sQLiteStatement, Object obj) {
        switch (this.mode) {
            case 0:
                BannerEntity bannerEntity = (BannerEntity) obj;
                BannerDao bannerDao = (BannerDao) this.dao;
                bannerDao.converters.getClass();
                Integer idToInt = Converters.toInteger(bannerEntity.id);
                if (idToInt == null) {
                    sQLiteStatement.bindNull(1);
                } else {
                    sQLiteStatement.bindLong(1, idToInt.intValue());
                }
                sQLiteStatement.bindString(2, bannerEntity.url);
                sQLiteStatement.bindString(3, bannerEntity.imageUrl);
                bannerDao.converters.getClass();
                // Position 4 is filled from the same id as position 1. A banner with id 7 binds 7
                // to both, so its id is rewritten to itself.
                Integer idToInt2 = Converters.toInteger(bannerEntity.id);
                // A null converted id makes the WHERE clause match no row, so the update changes
                // nothing.
                if (idToInt2 == null) {
                    sQLiteStatement.bindNull(4);
                    return;
                } else {
                    sQLiteStatement.bindLong(4, idToInt2.intValue());
                    return;
                }
            default:
                // The Retailer delete has one parameter, the converted retailer id. If that id
                // converts to null, NULL is bound and nothing is deleted.
                Retailer retailer = (Retailer) obj;
                Converters converters = ((RetailerDao) this.dao).converters;
                converters.getClass();
                Integer idToInt3 = Converters.toInteger(retailer.id);
                if (idToInt3 == null) {
                    sQLiteStatement.bindNull(1);
                    return;
                } else {
                    sQLiteStatement.bindLong(1, idToInt3.intValue());
                    return;
                }
        }
    }
}
