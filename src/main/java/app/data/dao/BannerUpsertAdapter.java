package app.data.dao;

import com.pelsarix.pelsarix.data.db.AppDatabase_Impl;
import converter.Converters;
import app.product.BannerEntity;
import app.product.Retailer;

/**
 * Which statement this adapter uses depends on mode. Mode 0 updates a Banner; any other value
 * deletes a Retailer, and in that case dao must be a RetailerDao or the cast throws
 * ClassCastException.
 */
public final class BannerUpsertAdapter extends F0.h_2 {
    public final BaseDao dao;
    public final int mode;

    public BannerUpsertAdapter(BaseDao baseDao, AppDatabase_Impl appDatabase_Impl, int i) {
        super(appDatabase_Impl);
        this.mode = i;
        this.dao = baseDao;
    }

    @Override
    public final String b() {
        switch (this.mode) {
            case 0:
                // With OR IGNORE, SQLite skips an update that would break a constraint.
                return "UPDATE OR IGNORE `Banner` SET `id` = ?,`url` = ?,`imageUrl` = ? WHERE `id` = ?";
            default:
                return "DELETE FROM `Retailer` WHERE `id` = ?";
        }
    }

    @Override
    public final void d(J0.f_2 sQLiteStatement, Object obj) {
        switch (this.mode) {
            case 0:
                // The id is bound twice: position 1 sets the new id and position 4 selects the
                // row. For example, id 7 binds 7 at both positions.
                BannerEntity bannerEntity = (BannerEntity) obj;
                BannerDao bannerDao = (BannerDao) this.dao;
                bannerDao.converters.getClass();
                Integer idToInt = Converters.idToInt(bannerEntity.id);
                if (idToInt == null) {
                    sQLiteStatement.z(1);
                } else {
                    sQLiteStatement.X(1, idToInt.intValue());
                }
                sQLiteStatement.r(2, bannerEntity.url);
                sQLiteStatement.r(3, bannerEntity.imageUrl);
                bannerDao.converters.getClass();
                Integer idToInt2 = Converters.idToInt(bannerEntity.id);
                if (idToInt2 == null) {
                    sQLiteStatement.z(4);
                    return;
                } else {
                    sQLiteStatement.X(4, idToInt2.intValue());
                    return;
                }
            default:
                Retailer retailer = (Retailer) obj;
                Converters converters = ((RetailerDao) this.dao).converters;
                converters.getClass();
                Integer idToInt3 = Converters.idToInt(retailer.id);
                if (idToInt3 == null) {
                    sQLiteStatement.z(1);
                    return;
                } else {
                    sQLiteStatement.X(1, idToInt3.intValue());
                    return;
                }
        }
    }
}
