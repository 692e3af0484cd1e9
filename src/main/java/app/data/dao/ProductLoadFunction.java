package app.data.dao;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Runs DaoUpserts.upsert for the stored owner and ids, using the argument passed to invoke as the
 * Continuation.
 */
public final class ProductLoadFunction implements Function1 {
    public final RetailerDao owner;
    public final List ids;

    public ProductLoadFunction(final RetailerDao owner, final List ids) {
        this.owner = owner;
        this.ids = ids;
    }

    @Override
    public final Object invoke(final Object o) {
        return BaseDao.upsertItems(this.owner, this.ids, (Continuation)o);
    }
}
