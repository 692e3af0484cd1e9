/*
 * Wraps one of four Room DAO operations in a Callable: the constructor captures the DAO, its
 * argument and a kind code, and call() casts both to the types that kind needs before running it.
 * Each of the three write branches calls its adapter inside a transaction that is marked
 * successful only after the adapter returns, so a thrown exception leaves the change uncommitted.
 * The query branch reads every cursor row into a list and closes the cursor in a finally block. A
 * DAO or argument of the wrong type fails with ClassCastException when call() runs, not when the
 * object is built.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

import app.product.ProductExtra;
import app.product.ProductImage;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Runs one DAO operation, selected by its kind code:
 *   0: OfferingDaoImpl, update adapter over a list of entities
 *   1: PostDao, query mapped to a list of posts
 *   2: ProductExtraDaoImpl, insert returning the row id
 *   default: ProductImageDaoImpl, deletion adapter over one image
 */
public final class DaoBatchCallable implements Callable {
    /**
     * Chooses the branch of call(). Any value other than 0, 1 or 2 takes the image deletion
     * branch, so dao must then be a ProductImageDaoImpl.
     */
    public final int kind;
    public final BaseDao dao;
    public final Object argument;

    public DaoBatchCallable(final BaseDao dao, final Object argument, final int kind) {
        super();
        this.kind = kind;
        this.dao = dao;
        this.argument = argument;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0: {
                final OfferingDaoImpl self = (OfferingDaoImpl) dao;
                final List offerings = (List) argument;
                final RoomDatabase db = self.database;
                // setTransactionSuccessful is reached only after handleMultiple returns. If
                // handleMultiple throws, the finally block ends the transaction unmarked and none
                // of the list's updates are committed. The int result is boxed because the
                // Callable is untyped.
                db.beginTransaction();
                try {
                    final int result = self.updateAdapter.handleMultiple(offerings);
                    db.setTransactionSuccessful();
                    return Integer.valueOf(result);
                } finally {
                    db.endTransaction();
                }
            }
            case 1: {
                final PostDao self = (PostDao) dao;
                final SupportSQLiteQuery query = (SupportSQLiteQuery) argument;
                final Cursor cursor = DBUtil.query(self.database, query, false);
                try {
                    // The list is presized to the row count. A query with no rows yields an empty
                    // list, not null.
                    final ArrayList<Object> posts = new ArrayList<Object>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        posts.add(PostDao.readPost(self, cursor));
                    }
                    return posts;
                } finally {
                    cursor.close();
                }
            }
            case 2: {
                final ProductExtraDaoImpl self = (ProductExtraDaoImpl) dao;
                final ProductExtra entity = (ProductExtra) argument;
                final RoomDatabase db = self.database;
                db.beginTransaction();
                try {
                    // The boxed row id from the insert adapter is returned unchanged, and it is
                    // committed only if the insert returns without throwing.
                    final Long rowId = self.insertAdapter.insertAndReturnId(entity);
                    db.setTransactionSuccessful();
                    return rowId;
                } finally {
                    db.endTransaction();
                }
            }
            default: {
                final ProductImageDaoImpl self = (ProductImageDaoImpl) dao;
                final ProductImage entity = (ProductImage) argument;
                final RoomDatabase db = self.database;
                db.beginTransaction();
                try {
                    final int result = self.deletionAdapter.handle(entity);
                    db.setTransactionSuccessful();
                    return Integer.valueOf(result);
                } finally {
                    db.endTransaction();
                }
            }
        }
    }
}
