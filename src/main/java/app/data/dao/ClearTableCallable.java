/*
 * Deletes every row from the owner DAO's table inside one transaction and returns Unit, so it can
 * run as a suspending call that yields nothing.
 */
package app.data.dao;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ClearTableCallable implements Callable {
    public final BaseDao owner;

    public ClearTableCallable(final BaseDao dao) {
        this.owner = dao;
    }

    @Override
    public final Object call() {
        final BaseDao baseDao = this.owner;
        final RoomDatabase db = baseDao.database;

        db.beginTransaction();
        try {
            // tableName is concatenated with no quoting, so it must be a plain table identifier.
            baseDao.database.getOpenHelper().getWritableDatabase().execSQL("DELETE FROM ".concat(baseDao.tableName));
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }

        return Unit.INSTANCE;
    }
}
