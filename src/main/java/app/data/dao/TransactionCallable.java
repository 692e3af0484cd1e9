/*
 * Runs one write inside an explicit Room transaction, chosen by kind: 0 inserts a Brirabex and
 * returns its row id as a Long, 1 passes a ProductExtra to the DAO's deletionAdapter, and any
 * other kind passes a ProductImage to updateAdapter; the last two return the adapter's int result
 * boxed as an Integer. The owner and arg must match the kind, or the casts fail.
 */
package app.data.dao;

import app.product.Brirabex;
import app.product.ProductExtra;
import app.product.ProductImage;
import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

public final class TransactionCallable implements Callable {
    public final Object arg;
    public final int kind;
    public final Object owner;

    public TransactionCallable(BaseDao dao, Object obj, int i) {
        this.kind = i;
        this.owner = dao;
        this.arg = obj;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                BrirabexDaoImpl brirabexDaoImpl = (BrirabexDaoImpl) this.owner;
                RoomDatabase brirabexDatabase = brirabexDaoImpl.database;
                // setTransactionSuccessful comes before endTransaction in each branch; if the
                // adapter throws, that call is skipped and the finally block ends the transaction
                // without it, so the write is rolled back.
                brirabexDatabase.beginTransaction();
                Long rowId;
                try {
                    rowId = brirabexDaoImpl.insertAdapter.insertAndReturnId((Brirabex) this.arg);
                    brirabexDatabase.setTransactionSuccessful();
                } finally {
                    brirabexDatabase.endTransaction();
                }
                return rowId;
            case 1:
                ProductExtraDaoImpl productExtraDaoImpl = (ProductExtraDaoImpl) this.owner;
                RoomDatabase extraDatabase = productExtraDaoImpl.database;
                extraDatabase.beginTransaction();
                try {
                    // Returning inside try still runs the finally block, so the transaction is
                    // ended only after success has been marked.
                    int handle = productExtraDaoImpl.deletionAdapter.handle((ProductExtra) this.arg) + 0;
                    extraDatabase.setTransactionSuccessful();
                    return Integer.valueOf(handle);
                } finally {
                    extraDatabase.endTransaction();
                }
            default:
                ProductImageDaoImpl productImageDaoImpl = (ProductImageDaoImpl) this.owner;
                RoomDatabase imageDatabase = productImageDaoImpl.database;
                imageDatabase.beginTransaction();
                try {
                    int handle2 = productImageDaoImpl.updateAdapter.handle((ProductImage) this.arg) + 0;
                    imageDatabase.setTransactionSuccessful();
                    return Integer.valueOf(handle2);
                } finally {
                    imageDatabase.endTransaction();
                }
        }
    }
}
