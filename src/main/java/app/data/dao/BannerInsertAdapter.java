/*
 * Room adapter that inserts Banner rows, binding id, url and imageUrl into a three-parameter
 * INSERT OR IGNORE statement.
 */
package app.data.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pelsarix.pelsarix.data.db.AppDatabase_Impl;
import app.converters.Converters;
import app.product.BannerEntity;

public final class BannerInsertAdapter extends EntityInsertionAdapter {
    /**
     * Held only so that bind() can reach the DAO's converters field.
     */
    public final BannerDao dao;

    public BannerInsertAdapter(BannerDao bannerDao, AppDatabase_Impl appDatabase_Impl) {
        super(appDatabase_Impl);
        this.dao = bannerDao;
    }

    @Override
    public final String createQuery() {
        // OR IGNORE makes SQLite skip a row that would break a constraint, such as a repeated id,
        // instead of failing the insert.
        return "INSERT OR IGNORE INTO `Banner` (`id`,`url`,`imageUrl`) VALUES (?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement sQLiteStatement, Object obj) {
        // Positions 1 to 3 follow the column order in createQuery(). url and imageUrl are bound without a
        // null check.
        BannerEntity bannerEntity2 = (BannerEntity) obj;
        this.dao.converters.getClass();
        // An id that converts to null is bound as SQL NULL rather than skipped, which keeps url
        // and imageUrl at positions 2 and 3.
        Integer idToInt = Converters.toInteger(bannerEntity2.id);
        if (idToInt == null) {
            sQLiteStatement.bindNull(1);
        } else {
            sQLiteStatement.bindLong(1, idToInt.intValue());
        }
        sQLiteStatement.bindString(2, bannerEntity2.url);
        sQLiteStatement.bindString(3, bannerEntity2.imageUrl);
    }
}
