/*
 * Holds a reusable SQL statement that deletes every ProductImage row whose productId equals the
 * one bound value.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ProductImageDeleteByProductAdapter extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM ProductImage WHERE productId = ?";
    }

    public ProductImageDeleteByProductAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
