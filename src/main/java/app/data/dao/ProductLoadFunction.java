package app.data.dao;

import java.util.List;

import continuations.Resumable;
import functions.SingleArgFunction;

/**
 * Runs DaoUpserts.upsert for the stored owner and ids, using the argument passed to invoke as the
 * Resumable.
 */
public final class ProductLoadFunction implements SingleArgFunction {
    public final RetailerDao owner;
    public final List ids;

    public ProductLoadFunction(final RetailerDao owner, final List ids) {
        this.owner = owner;
        this.ids = ids;
    }

    @Override
    public final Object invoke(final Object o) {
        return DaoUpserts.upsert(this.owner, this.ids, (Resumable)o);
    }
}
