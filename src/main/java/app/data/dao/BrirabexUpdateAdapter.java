/*
 * Rewrites an existing Brirabex row through Room: createQuery gives an UPDATE OR IGNORE over all
 * ten columns keyed by id, and bind fills the eleven placeholders from one Brirabex using the
 * owning DAO's converters. Nullable fields bind NULL, while title and kind are bound with
 * bindString whatever they hold. With OR IGNORE, an update that would break a constraint leaves
 * that row unchanged instead of raising an error.
 */
package app.data.dao;

import com.pelsarix.pelsarix.data.db.AppDatabase_Impl;
import com.pelsarix.pelsarix.data.models.BrirabexId;
import app.converters.Converters;
import app.product.Brirabex;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Binds a full Brirabex for the update. Indexes 1 to 10 are the SET columns in createQuery order,
 * and index 11 is the WHERE id.
 */
public final class BrirabexUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public final BrirabexDaoImpl dao;

    public BrirabexUpdateAdapter(BrirabexDaoImpl brirabexDaoImpl, AppDatabase_Impl appDatabase_Impl) {
        super(appDatabase_Impl);
        this.dao = brirabexDaoImpl;
    }

    @Override // EntityDeletionOrUpdateAdapter
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        Brirabex brirabex = (Brirabex) obj;
        BrirabexDaoImpl brirabexDaoImpl = this.dao;
        Converters converters = brirabexDaoImpl.converters;
        BrirabexId brirabexId = brirabex.id;
        // getClass() throws NullPointerException when the DAO's converters are missing; the
        // conversion calls themselves are static.
        converters.getClass();
        Integer integer = Converters.toInteger(brirabexId);
        if (integer == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, integer.intValue());
        }
        // Indexes 2 to 10 mirror the insert adapter's binding, because both queries list the
        // columns in the same order; adding a column means changing both adapters and both
        // queries.
        statement.bindString(2, brirabex.title);
        String str = brirabex.body;
        if (str == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, str);
        }
        brirabexDaoImpl.converters.getClass();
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
        statement.bindString(6, brirabex.kind);
        // Timestamps become the Long from toTimestamp; a null result binds NULL rather than zero.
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
        // The WHERE id comes from the same brirabex.id as index 1, so the row is rewritten in
        // place and never moved to another key. A null id binds NULL here, which matches no row.
        BrirabexId brirabexId2 = brirabex.id;
        Integer integer4 = Converters.toInteger(brirabexId2);
        if (integer4 == null) {
            statement.bindNull(11);
        } else {
            statement.bindLong(11, integer4.intValue());
        }
    }

    @Override // EntityDeletionOrUpdateAdapter
    public final String createQuery() {
        // Example: if the id converts to 7, both index 1 and index 11 receive 7, giving SET id = 7
        // ... WHERE id = 7.
        return "UPDATE OR IGNORE `Brirabex` SET `id` = ?,`title` = ?,`body` = ?,`sentAt` = ?,`imageUrl` = ?,`kind` = ?,`createdAt` = ?,`updatedAt` = ?,`activityId` = ?,`postId` = ? WHERE `id` = ?";
    }
}
