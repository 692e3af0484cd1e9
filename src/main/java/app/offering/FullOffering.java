/*
 * Pairs an offering with its retailer, compared and hashed by both fields.
 */
package app.offering;

import kotlin.jvm.internal.Intrinsics;
import app.product.OfferingEntity;
import app.product.Retailer;

public final class FullOffering {
    public final OfferingEntity offering;
    public final Retailer retailer;

    /**
     * Only retailer is checked here. A null offering works in equals, which uses null-tolerant
     * areEqual, but hashCode calls offering.hashCode() and would then throw NullPointerException.
     */
    public FullOffering(OfferingEntity offering, Retailer retailer) {
        Intrinsics.checkNotNullParameter(retailer, "retailer");
        this.offering = offering;
        this.retailer = retailer;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FullOffering)) {
            return false;
        }
        FullOffering that = (FullOffering)other;
        if (!Intrinsics.areEqual(this.offering, that.offering)) {
            return false;
        }
        return Intrinsics.areEqual(this.retailer, that.retailer);
    }

    @Override
    public final int hashCode() {
        // With an offering hash of 2 and a retailer hash of 5, the result is 2*31+5 = 67.
        int result = this.offering.hashCode() * 31;
        return result + this.retailer.hashCode();
    }

    @Override
    public final String toString() {
        return "FullOffering(offering=" + this.offering + ", retailer=" + this.retailer + ")";
    }
}
