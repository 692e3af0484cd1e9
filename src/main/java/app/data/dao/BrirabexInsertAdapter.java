/*
 * Writes Brirabex rows through Room: createQuery supplies an INSERT OR IGNORE with ten
 * placeholders, and bind fills them from one Brirabex, converting the id, the two foreign ids and
 * the three timestamps through the owning DAO's Converters. The dao field is used only to reach
 * those converters, so the adapter must be built with the DAO that owns it. Because of OR IGNORE,
 * a row whose values break a table constraint, such as an id already present, is skipped instead
 * of raising an error.
 */
package app.data.dao;

import com.pelsarix.pelsarix.data.db.AppDatabase_Impl;
import com.pelsarix.pelsarix.data.models.BrirabexId;
import app.converters.Converters;
import app.product.Brirabex;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Binds a Brirabex into the insert. Parameter indexes 1 to 10 follow the column order in
 * createQuery, so both must change together.
 */
public final class BrirabexInsertAdapter extends EntityInsertionAdapter {
    public final BrirabexDaoImpl dao;

    public BrirabexInsertAdapter(BrirabexDaoImpl brirabexDaoImpl, AppDatabase_Impl appDatabase_Impl) {
        super(appDatabase_Impl);
        this.dao = brirabexDaoImpl;
    }

    @Override // EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        Brirabex brirabex = (Brirabex) obj;
        BrirabexDaoImpl brirabexDaoImpl = this.dao;
        Converters converters = brirabexDaoImpl.converters;
        BrirabexId brirabexId = brirabex.id;
        // getClass() throws NullPointerException if the DAO has no converters, although the
        // conversions themselves are static calls.
        converters.getClass();
        Integer integer = Converters.toInteger(brirabexId);
        // Each nullable value follows the same pattern: null becomes bindNull at its index and
        // anything else is bound with its own type, so no index is ever left unbound.
        if (integer == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, integer.intValue());
        }
        statement.bindString(2, brirabex.title);
        String str = brirabex.body;
        if (str == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, str);
        }
        brirabexDaoImpl.converters.getClass();
        // sentAt, createdAt and updatedAt are stored as the Long returned by toTimestamp, and a
        // null result binds NULL rather than zero.
        Long l = Converters.toTimestamp(brirabex.sentAt);
        if (l == null) {
            statement.bindNull(4);
        } else {
            statement.bindLong(4, l);
        }
        String str2 = brirabex.imageUrl;
        if (str2 == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, str2);
        }
        // title (index 2) and kind (index 6) are always bound as strings, so a Brirabex must carry
        // both.
        statement.bindString(6, brirabex.kind);
        Long l2 = Converters.toTimestamp(brirabex.createdAt);
        if (l2 == null) {
            statement.bindNull(7);
        } else {
            statement.bindLong(7, l2);
        }
        Long l3 = Converters.toTimestamp(brirabex.updatedAt);
        if (l3 == null) {
            statement.bindNull(8);
        } else {
            statement.bindLong(8, l3);
        }
        Integer integer2 = Converters.toInteger(brirabex.activityId);
        if (integer2 == null) {
            statement.bindNull(9);
        } else {
            statement.bindLong(9, integer2.intValue());
        }
        Integer integer3 = Converters.toInteger(brirabex.postId);
        if (integer3 == null) {
            statement.bindNull(10);
        } else {
            statement.bindLong(10, integer3.intValue());
        }
    }

    @Override // EntityInsertionAdapter
    public final String createQuery() {
        return "INSERT OR IGNORE INTO `Brirabex` (`id`,`title`,`body`,`sentAt`,`imageUrl`,`kind`,`createdAt`,`updatedAt`,`activityId`,`postId`) VALUES (?,?,?,?,?,?,?,?,?,?)";
    }
}
