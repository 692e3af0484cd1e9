package app.data.dao;

import androidx.room.RoomDatabase;
import kotlin.jvm.internal.Intrinsics;

import com.pelsarix.pelsarix.data.models.ProductId;
import app.product.Product;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;

public abstract class AlarmDao extends BaseDao<Product, ProductId> {
    public AlarmDao(String str, RoomDatabase roomDatabase) {
        super(str, roomDatabase);
    }

    @Override
    public final Object keyOf(ProductId entityIdentifier) {
        ProductId productId = (ProductId) entityIdentifier;
        Intrinsics.checkNotNullParameter(productId, "id");
        return String.valueOf(productId.getId());
    }

    /**
     * Both loaders are left to subclasses.
     */
    public abstract Object loadById(ProductId productId, Continuation productBestOfferingPriceContinuation);

    public abstract Object loadByIds(ArrayList arrayList, Continuation continuation);
}
