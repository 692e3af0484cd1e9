/*
 * Deletes rows with the DAO's shared deleteAllStatement, binding key as its only argument, inside
 * a transaction, when Room calls it as a Callable.
 */
package app.data.dao;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.SharedSQLiteStatement;

import kotlin.Unit;

public final class ProductImageDeleteTask implements Callable {
    public final ProductImageDaoImpl dao;
    public final int key;

    public ProductImageDeleteTask(ProductImageDaoImpl productImageDaoImpl, int i) {
        this.dao = productImageDaoImpl;
        this.key = i;
    }

    @Override
    public final Object call() {
        ProductImageDaoImpl productImageDaoImpl = this.dao;
        SharedSQLiteStatement statement = productImageDaoImpl.deleteAllStatement;
        RoomDatabase __db = productImageDaoImpl.database;
        // Acquired outside the try so the outer finally only releases a statement that was
        // obtained.
        SupportSQLiteStatement _stmt = statement.acquire();
        _stmt.bindLong(1, this.key);
        Unit unit = null;
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
                unit = Unit.INSTANCE;
            } finally {
                __db.endTransaction();
            }
            // Unit on success; on failure the exception propagates after the rollback and the
            // release.
            return unit;
        } finally {
            statement.release(_stmt);
        }
    }
}
