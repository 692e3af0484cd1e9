/*
 * Bundles a product with its optional extra row and its image list. getDbExtra supplies a default
 * extra when none was stored.
 */
package app.offering;

import kotlin.jvm.internal.Intrinsics;
import app.product.Product;
import app.product.ProductExtra;

import java.util.ArrayList;

public final class FullProduct {
    public final Product product;
    public final ProductExtra dbExtra;
    public final ArrayList dbImages;

    /**
     * product is not null-checked, yet getDbExtra, equals and hashCode all dereference it, so it
     * must be non-null.
     */
    public FullProduct(Product product, ProductExtra dbExtra, ArrayList dbImages) {
        Intrinsics.checkNotNullParameter(dbImages, "dbImages");
        this.product = product;
        this.dbExtra = dbExtra;
        this.dbImages = dbImages;
    }

    public final ProductExtra getDbExtra() {
        ProductExtra extra = this.dbExtra;
        if (extra == null) {
            // The default extra uses this product's id with both flags false. It is built anew on
            // each call and never stored, so each call without a stored extra returns a new
            // instance.
            extra = new ProductExtra(this.product.productId, false, false);
        }

        return extra;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FullProduct)) {
            return false;
        }
        FullProduct that = (FullProduct)other;
        if (!this.product.equals(that.product)) {
            return false;
        }
        else if (!Intrinsics.areEqual(this.dbExtra, that.dbExtra)) {
            return false;
        }
        return Intrinsics.areEqual(this.dbImages, that.dbImages);
    }

    @Override
    public final int hashCode() {
        int result = this.product.hashCode() * 31;
        ProductExtra extra = this.dbExtra;
        // A missing extra hashes as 0, not as the default that getDbExtra would build.
        result = (result + (extra != null ? extra.hashCode() : 0)) * 31;
        return result + this.dbImages.hashCode();
    }

    @Override
    public final String toString() {
        return "FullProduct(product=" + this.product + ", dbExtra=" + this.dbExtra + ", dbImages=" + this.dbImages + ")";
    }
}
