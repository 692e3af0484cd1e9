/*
 * Pairs a full product with the list of offerings for it, and both are required to be non-null.
 * Equality compares the product and then the lists element by element.
 */
package app.offering;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class FullProductDetail {
    public final FullProduct fullProduct;
    public final List<FullOffering> offerings;

    public FullProductDetail(FullProduct fullProduct, List<FullOffering> offerings) {
        Intrinsics.checkNotNullParameter(fullProduct, "fullProduct");
        Intrinsics.checkNotNullParameter(offerings, "offerings");
        this.fullProduct = fullProduct;
        this.offerings = offerings;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FullProductDetail)) {
            return false;
        }
        FullProductDetail that = (FullProductDetail)other;
        if (!Intrinsics.areEqual(this.fullProduct, that.fullProduct)) {
            return false;
        }
        return Intrinsics.areEqual(this.offerings, that.offerings);
    }

    @Override
    public final int hashCode() {
        // The hash is the product hash times 31 plus the list hash. List.hashCode depends on
        // order, so the same offerings in another order usually hash differently and also compare
        // unequal.
        int result = this.fullProduct.hashCode() * 31;
        return result + this.offerings.hashCode();
    }

    @Override
    public final String toString() {
        return "FullProductDetail(fullProduct=" + this.fullProduct + ", offerings=" + this.offerings + ")";
    }
}
