/*
 * Abstract base for DAOs keyed by ProductId: it declares fetch-all and observe operations, and
 * turns a ProductId into a string key for KeyedQuery.
 */
package app.data.dao;

import com.pelsarix.pelsarix.data.db.AppDatabase;
import com.pelsarix.pelsarix.data.models.ProductId;

import base.KeyedQuery;

import java.util.ArrayList;

public abstract class ProductKeyedDao extends KeyedQuery {
    public abstract Object fetchAll(w6.c_2 contextContinuation);

    public abstract b8.Q_2 observeAll();

    public abstract b8.Q_2 observeByIds(ArrayList arrayList);

    public ProductKeyedDao(String str, AppDatabase appDatabase) {
        super(str, appDatabase);
    }

    @Override
    public final String keyOf(Object obj) {
        ProductId productId = (ProductId) obj;
        // A null id throws here, before getId() is reached.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productId, "id");
        // The key is the decimal text of the numeric id, so id 42 gives "42".
        return String.valueOf(productId.getId());
    }
}
