package app.data.dao;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.Flow;

import com.pelsarix.pelsarix.data.db.AppDatabase;
import com.pelsarix.pelsarix.data.models.ProductId;


import java.util.ArrayList;

public abstract class ProductKeyedDao extends KeyedQuery {
    public abstract Object getAll(Continuation contextContinuation);

    public abstract Flow observeAll();

    public abstract Flow observeByIds(ArrayList arrayList);

    public ProductKeyedDao(String str, AppDatabase appDatabase) {
        super(str, appDatabase);
    }

    /**
     * The key is the decimal text of the id. For example, id 42 gives "42".
     */
    @Override
    public final String keyOf(Object obj) {
        ProductId productId = (ProductId) obj;
        Intrinsics.checkNotNullParameter(productId, "id");
        return String.valueOf(productId.getId());
    }
}
