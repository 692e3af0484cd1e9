package app.data.dao;

import androidx.room.RoomDatabase;

import app.product.ProductImage;
import kotlin.coroutines.Continuation;
import com.pelsarix.pelsarix.data.models.ProductImageId;

import kotlin.jvm.internal.Intrinsics;

/**
 * Base DAO for ProductImage. keyOf turns a ProductImageId into its id as a decimal string, so id 7
 * gives "7".
 */
public abstract class ProductImageIdKeyedAdapter extends BaseDao<ProductImage, ProductImageId> {
    public abstract Object loadPage(int i, Continuation continuation);

    public ProductImageIdKeyedAdapter(String str, RoomDatabase roomDatabase) {
        super(str, roomDatabase);
    }

    @Override
    public final Object keyOf(ProductImageId entityIdentifier) {
        // An argument of another identifier type throws ClassCastException, and a null one fails
        // the check below.
        ProductImageId productImageId = (ProductImageId) entityIdentifier;
        Intrinsics.checkNotNullParameter(productImageId, "id");
        return String.valueOf(productImageId.getId());
    }
}
