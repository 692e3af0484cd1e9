/*
 * Room adapter that deletes one Banner row per entity, matched on the entity's id after it passes
 * through Converters.toInteger.
 */
package app.data.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pelsarix.pelsarix.data.db.AppDatabase_Impl;
import app.converters.Converters;
import app.product.BannerEntity;

public final class BannerDeleteAdapter extends EntityDeletionOrUpdateAdapter {
    public final BannerDao dao;

    public BannerDeleteAdapter(BannerDao bannerDao, AppDatabase_Impl appDatabase_Impl) {
        super(appDatabase_Impl);
        this.dao = bannerDao;
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `Banner` WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement sQLiteStatement, Object obj) {
        BannerEntity bannerEntity2 = (BannerEntity) obj;
        // getClass() only throws if the DAO's converters field is null. Its result is unused,
        // because toInteger is called statically.
        this.dao.converters.getClass();
        Integer idToInt = Converters.toInteger(bannerEntity2.id);
        // SQL treats a NULL bound into "`id` = ?" as unknown, so an id that converts to null
        // deletes nothing.
        if (idToInt == null) {
            sQLiteStatement.bindNull(1);
        } else {
            sQLiteStatement.bindLong(1, idToInt.intValue());
        }
    }
}
