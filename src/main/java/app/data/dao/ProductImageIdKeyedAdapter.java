/*
 * Base DAO for ProductImage rows whose key for an id is that id's number as a decimal string, for
 * example id 7 gives "7".
 */
package app.data.dao;

import androidx.room.RoomDatabase;

import app.ids.EntityIdentifier;
import app.product.ProductImage;
import app.repo.UpsertProductContinuation;
import com.pelsarix.pelsarix.data.models.ProductImageId;

import kotlin.jvm.internal.Intrinsics;

public abstract class ProductImageIdKeyedAdapter extends BaseDao<ProductImage, ProductImageId> {
    public abstract Object loadPage(int i, UpsertProductContinuation continuation);

    public ProductImageIdKeyedAdapter(String str, RoomDatabase roomDatabase) {
        super(str, roomDatabase);
    }

    @Override
    public final Object keyOf(EntityIdentifier entityIdentifier) {
        ProductImageId productImageId = (ProductImageId) entityIdentifier;
        // A null id fails here with an exception naming the id parameter, before getId is called.
        Intrinsics.checkNotNullParameter(productImageId, "id");
        return String.valueOf(productImageId.getId());
    }
}
