package app.data.dao;

import com.pelsarix.pelsarix.data.db.AppDatabase_Impl;
import converter.Converters;
import app.product.BannerEntity;

/**
 * Insert adapter for Banner. Because of OR IGNORE, SQLite skips a row whose id conflicts with an
 * existing row instead of replacing it.
 */
public final class BannerInsertAdapter extends F0.i_2 {
    public final BannerDao dao;

    public BannerInsertAdapter(BannerDao bannerDao, AppDatabase_Impl appDatabase_Impl) {
        super(appDatabase_Impl);
        this.dao = bannerDao;
    }

    @Override
    public final String b() {
        return "INSERT OR IGNORE INTO `Banner` (`id`,`url`,`imageUrl`) VALUES (?,?,?)";
    }

    @Override
    public final void d(J0.f_2 sQLiteStatement, Object obj) {
        // Positions 1 to 3 follow the column order in b(). url and imageUrl are bound without a
        // null check.
        BannerEntity bannerEntity2 = (BannerEntity) obj;
        this.dao.converters.getClass();
        Integer idToInt = Converters.idToInt(bannerEntity2.id);
        if (idToInt == null) {
            sQLiteStatement.z(1);
        } else {
            sQLiteStatement.X(1, idToInt.intValue());
        }
        sQLiteStatement.r(2, bannerEntity2.url);
        sQLiteStatement.r(3, bannerEntity2.imageUrl);
    }
}
