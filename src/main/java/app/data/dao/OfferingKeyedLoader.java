/*
 * Abstract base for queries keyed by OfferingId. Subclasses provide per-product loading and
 * observation, and keyOf turns an OfferingId into the string key that KeyedQuery receives.
 */
package app.data.dao;

import com.pelsarix.pelsarix.data.db.AppDatabase;
import com.pelsarix.pelsarix.data.models.OfferingId;
import com.pelsarix.pelsarix.data.models.ProductId;

import app.analytics.NullChecks;
import app.repo.ProductFullDetailFlow;
import flows.DataFlow;
import keyed.KeyedQuery;

public abstract class OfferingKeyedLoader extends KeyedQuery {
    public OfferingKeyedLoader(final String table, final AppDatabase database) {
        super(table, database);
    }

    public abstract Object loadForProduct(final ProductId p0, final ProductFullDetailFlow p1);

    public abstract DataFlow observeForProduct(final ProductId p0);

    @Override
    public final String keyOf(final Object o) {
        final OfferingId offeringId = (OfferingId)o;
        NullChecks.checkNotNullParameter(offeringId, "id");
        return String.valueOf(offeringId.getId());
    }
}
