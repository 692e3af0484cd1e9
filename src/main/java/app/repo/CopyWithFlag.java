/*
 * Function that turns a ProductExtra into a copy built by ProductExtra.copy$default, passing false
 * and the flag fixed at construction. One instance applies the same flag to every item it is
 * given, and a null input fails the not-null check.
 */
package app.repo;

import app.product.ProductExtra;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CopyWithFlag implements Function1<ProductExtra, ProductExtra> {
    public final boolean enabled;

    public CopyWithFlag(boolean z) {
        this.enabled = z;
    }

    @Override
    public final ProductExtra invoke(ProductExtra obj) {
        ProductExtra productExtra = (ProductExtra) obj;
        Intrinsics.checkNotNullParameter(productExtra, "it");
        return ProductExtra.copy$default(productExtra, false, this.enabled, 3);
    }
}
