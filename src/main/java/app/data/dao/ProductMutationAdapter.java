/*
 * Supplies Room with the SQL and the bindings for two write statements chosen by kind: kind 0
 * deletes one Post by id, and any other kind updates one Product row in full. Room asks
 * createQuery for the text and calls bind per entity. The positions bound here must therefore
 * match the question marks in the text of the same kind. The DAO passed in must be a PostDao for
 * kind 0 and a ProductDaoImpl2 otherwise, or the cast in bind fails.
 */
package app.data.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.converters.Converters;
import app.product.Post;
import app.product.Product;

import com.pelsarix.pelsarix.data.db.AppDatabase_Impl;

public final class ProductMutationAdapter extends EntityDeletionOrUpdateAdapter {
    /**
     * 0 selects the Post delete; every other value selects the Product update.
     */
    public final int kind;
    public final BaseDao dao;

    public ProductMutationAdapter(BaseDao dao, AppDatabase_Impl appDatabase_Impl, int kind) {
        super(appDatabase_Impl);
        this.kind = kind;
        this.dao = dao;
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM `Post` WHERE `id` = ?";
            default:
                // OR IGNORE skips a row whose new values would break a unique constraint instead
                // of failing the statement. The WHERE id is the thirteenth placeholder.
                return "UPDATE OR IGNORE `Product` SET `id` = ?,`name` = ?,`colorWay` = ?,`colorDescription` = ?,`priceInEur` = ?,`sku` = ?,`releaseAt` = ?,`updatedAt` = ?,`createdAt` = ?,`permalink` = ?,`rank` = ?,`gid` = ? WHERE `id` = ?";
        }
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        switch (this.kind) {
            case 0:
                Post entity = (Post) obj;
                // Only the id is bound, because the delete statement has a single placeholder.
                Converters converters = ((PostDao) this.dao).converters;
                converters.getClass();
                Integer postId = Converters.toInteger(entity.postId);
                if (postId == null) {
                    statement.bindNull(1);
                    return;
                } else {
                    statement.bindLong(1, postId.intValue());
                    return;
                }
            default:
                Product entity2 = (Product) obj;
                ProductDaoImpl2 productDaoImpl2 = (ProductDaoImpl2) this.dao;
                Converters converters2 = productDaoImpl2.converters;
                converters2.getClass();
                // The id is converted through the converters to a plain Integer, and a null id is
                // bound as SQL NULL.
                Integer productId = Converters.toInteger(entity2.productId);
                if (productId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, productId.intValue());
                }
                statement.bindString(2, entity2.name);
                String str = entity2.colorWay;
                if (str == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, str);
                }
                String str2 = entity2.colorDescription;
                if (str2 == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, str2);
                }
                Float f = entity2.priceInEur;
                if (f == null) {
                    statement.bindNull(5);
                } else {
                    // The float price is widened to double, the only floating type the statement
                    // binds.
                    statement.bindDouble(5, f.floatValue());
                }
                // name, sku and gid have no null branch, so the product must carry values for
                // them.
                statement.bindString(6, entity2.sku);
                productDaoImpl2.converters.getClass();
                Long releaseAt = Converters.toTimestamp(entity2.releaseAt);
                if (releaseAt == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, releaseAt.longValue());
                }
                Long updatedAt = Converters.toTimestamp(entity2.updatedAt);
                if (updatedAt == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, updatedAt.longValue());
                }
                Long createdAt = Converters.toTimestamp(entity2.createdAt);
                if (createdAt == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, createdAt.longValue());
                }
                String str3 = entity2.permalink;
                if (str3 == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, str3);
                }
                Integer num = entity2.rank;
                if (num == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, num.intValue());
                }
                statement.bindString(12, entity2.gid);
                // Position 13 feeds the WHERE clause with the same converted id as position 1, so
                // the row's id is rewritten to itself. A null id there matches no row, since =
                // NULL is never true in SQL.
                Integer whereProductId = Converters.toInteger(entity2.productId);
                if (whereProductId == null) {
                    statement.bindNull(13);
                    return;
                } else {
                    statement.bindLong(13, whereProductId.intValue());
                    return;
                }
        }
    }
}
