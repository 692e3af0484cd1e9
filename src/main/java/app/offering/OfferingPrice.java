/*
 * Holds a current and a base price. Ordering uses only the current price, while equality and
 * hashing use both.
 */
package app.offering;

import kotlin.jvm.internal.Intrinsics;

public final class OfferingPrice implements Comparable {
    public final float currentPrice;
    public final float basePrice;

    public OfferingPrice(float currentPrice, float basePrice) {
        this.currentPrice = currentPrice;
        this.basePrice = basePrice;
    }

    @Override
    public final int compareTo(Object object) {
        OfferingPrice other = (OfferingPrice) object;
        Intrinsics.checkNotNullParameter(other, "other");
        // Float.compare puts NaN above every number and -0.0 below 0.0. Prices (10, 12) and (10,
        // 15) compare as 0 here, yet they are not equal.
        return Float.compare(this.currentPrice, other.currentPrice);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OfferingPrice)) {
            return false;
        }
        OfferingPrice that = (OfferingPrice)other;
        // Float.compare rather than == makes NaN equal to itself, which matches Float.hashCode.
        if (Float.compare(this.currentPrice, that.currentPrice) != 0) {
            return false;
        }
        return Float.compare(this.basePrice, that.basePrice) == 0;
    }

    @Override
    public final int hashCode() {
        int result = Float.hashCode(this.currentPrice) * 31;
        return result + Float.hashCode(this.basePrice);
    }

    @Override
    public final String toString() {
        return "OfferingPrice(currentPrice=" + this.currentPrice + ", basePrice=" + this.basePrice + ")";
    }
}
