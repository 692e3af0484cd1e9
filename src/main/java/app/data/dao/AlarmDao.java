/*
 * Base DAO for Product rows keyed by ProductId. It turns a ProductId into a lookup key and leaves
 * the two load queries to subclasses.
 */
package app.data.dao;

import com.pelsarix.pelsarix.data.models.ProductId;
import model.EntityIdentifier;
import app.product.Product;
import app.repo.ProductBestOfferingPriceContinuation;

import java.util.ArrayList;

public abstract class AlarmDao extends BaseDao<Product, ProductId> {
    public AlarmDao(String str, F0.o_2 roomDatabase) {
        super(str, roomDatabase);
    }

    @Override
    public final Object keyOf(EntityIdentifier entityIdentifier) {
        // The cast throws ClassCastException for any other EntityIdentifier. The key is the id as
        // decimal text, so an id of 42 gives "42".
        ProductId productId = (ProductId) entityIdentifier;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productId, "id");
        return String.valueOf(productId.getId());
    }

    public abstract Object loadById(ProductId productId, ProductBestOfferingPriceContinuation productBestOfferingPriceContinuation);

    public abstract Object loadByIds(ArrayList arrayList, u6.f_2 continuation);
}
