package app.data.dao;

import com.pelsarix.pelsarix.data.db.AppDatabase_Impl;
import converter.Converters;
import app.product.BannerEntity;

/**
 * Deletes the Banner row matching the entity's id.
 */
public final class BannerDeleteAdapter extends F0.h_2 {
    public final BannerDao dao;

    public BannerDeleteAdapter(BannerDao bannerDao, AppDatabase_Impl appDatabase_Impl) {
        super(appDatabase_Impl);
        this.dao = bannerDao;
    }

    @Override
    public final String b() {
        return "DELETE FROM `Banner` WHERE `id` = ?";
    }

    @Override
    public final void d(J0.f_2 sQLiteStatement, Object obj) {
        // Only the id is bound; url and imageUrl do not affect which row is removed.
        BannerEntity bannerEntity2 = (BannerEntity) obj;
        this.dao.converters.getClass();
        Integer idToInt = Converters.idToInt(bannerEntity2.id);
        if (idToInt == null) {
            sQLiteStatement.z(1);
        } else {
            sQLiteStatement.X(1, idToInt.intValue());
        }
    }
}
