/*
 * Immutable pair of two per-product flags, isFavorite and notificationActive, keyed by a non-null
 * productId. Changes are made by copying: copy and copy$default build a new instance for the same
 * product with the flags replaced, and equals and hashCode cover all three fields.
 */
package app.product;

import kotlin.jvm.internal.Intrinsics;
import com.pelsarix.pelsarix.data.models.ProductId;

public final class ProductExtra {
    public final ProductId productId;
    public final boolean isFavorite;
    public final boolean notificationActive;

    public ProductExtra(ProductId productId, boolean isFavorite, boolean notificationActive) {
        Intrinsics.checkNotNullParameter(productId, "id");
        this.productId = productId;
        this.isFavorite = isFavorite;
        this.notificationActive = notificationActive;
    }

    /**
     * Bit 2 of mask keeps the original isFavorite and bit 4 keeps the original notificationActive,
     * ignoring the argument passed; productId is always taken from the original. Example: mask 6
     * returns a copy equal to productExtra, while mask 2 with notificationActive true keeps
     * isFavorite and turns notifications on.
     */
    public static ProductExtra copy$default(ProductExtra productExtra, boolean isFavorite, boolean notificationActive, int mask) {
        if ((mask & 2) != 0) {
            isFavorite = productExtra.isFavorite;
        }
        if ((mask & 4) != 0) {
            notificationActive = productExtra.notificationActive;
        }
        // Fails with NullPointerException when productExtra is null, before any instance is built.
        productExtra.getClass();
        Intrinsics.checkNotNullParameter(productExtra.productId, "id");
        return new ProductExtra(productExtra.productId, isFavorite, notificationActive);
    }

    /** A copy with these flags, for the same product. */
    public final ProductExtra copy(boolean isFavorite, boolean notificationActive) {
        return new ProductExtra(this.productId, isFavorite, notificationActive);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ProductExtra)) return false;

        ProductExtra productExtra = (ProductExtra) other;
        if (!Intrinsics.areEqual(this.productId, productExtra.productId)) return false;
        if (this.isFavorite != productExtra.isFavorite) return false;
        return this.notificationActive == productExtra.notificationActive;
    }

    @Override
    public final int hashCode() {
        int result = this.productId.hashCode() * 31;
        // Boolean.hashCode gives 1231 for true and 1237 for false, so two extras for the same
        // product with swapped flags still hash differently.
        return ((Boolean.hashCode(this.isFavorite) + result) * 31) + Boolean.hashCode(this.notificationActive);
    }

    @Override
    public final String toString() {
        return "ProductExtra(id=" + this.productId + ", isFavorite=" + this.isFavorite + ", notificationActive=" + this.notificationActive + ")";
    }
}
