/*
 * Groups an activity with its product, its offerings and the offering-order rows that
 * OfferingOrderComparator uses to rank those offerings. Equality and hashing cover all four
 * fields.
 */
package app.offering;

import kotlin.jvm.internal.Intrinsics;
import app.product.ActivityEntity;

import java.util.ArrayList;

public final class FullActivity {
    public final ActivityEntity activity;
    public final ArrayList offeringOrders;
    public final ArrayList<FullOffering> offerings;
    public final FullProduct product;

    /**
     * Only the lists and the product are null-checked. Activity is not checked, but equals and
     * hashCode call methods on it, so a null activity makes them throw NullPointerException.
     */
    public FullActivity(ActivityEntity activity, ArrayList offeringOrders, ArrayList offerings, FullProduct product) {
        Intrinsics.checkNotNullParameter(offeringOrders, "offeringOrders");
        Intrinsics.checkNotNullParameter(offerings, "offerings");
        Intrinsics.checkNotNullParameter(product, "product");
        this.activity = activity;
        this.offeringOrders = offeringOrders;
        this.offerings = offerings;
        this.product = product;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FullActivity)) {
            return false;
        }
        FullActivity that = (FullActivity)other;
        if (!this.activity.equals(that.activity)) {
            return false;
        }
        else if (!Intrinsics.areEqual(this.offeringOrders, that.offeringOrders)) {
            return false;
        }
        else if (!Intrinsics.areEqual(this.offerings, that.offerings)) {
            return false;
        }
        return Intrinsics.areEqual(this.product, that.product);
    }

    @Override
    public final int hashCode() {
        // Folds the field hashes in order with multiplier 31. With field hashes 1, 2, 3 and 4, the
        // result is ((1*31+2)*31+3)*31+4 = 31810.
        int result = this.activity.hashCode() * 31 + this.offeringOrders.hashCode();
        result = result * 31 + this.offerings.hashCode();
        return result * 31 + this.product.hashCode();
    }

    @Override
    public final String toString() {
        return "FullActivity(activity=" + this.activity + ", offeringOrders=" + this.offeringOrders + ", offerings=" + this.offerings + ", product=" + this.product + ")";
    }
}
