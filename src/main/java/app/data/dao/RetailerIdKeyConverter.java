/*
 * Makes a Retailer DAO key the string form of a RetailerId's getId() value. Subclasses supply the
 * rest of BaseDao.
 */
package app.data.dao;

import androidx.room.RoomDatabase;

import com.pelsarix.pelsarix.data.models.RetailerId;

import app.product.Retailer;

import kotlin.jvm.internal.Intrinsics;

public abstract class RetailerIdKeyConverter extends BaseDao<Retailer, RetailerId> {
    @Override
    public final Object keyOf(final RetailerId id) {
        Intrinsics.checkNotNullParameter(id, "id");
        // A RetailerId whose getId() returns 42 gives the key "42".
        return String.valueOf(((RetailerId)id).getId());
    }

    public RetailerIdKeyConverter(final String name, final RoomDatabase database) {
        super(name, database);
    }
}
