/*
 * Immutable retailer record with a required id and name, a reseller flag and an optional imageUrl,
 * compared, hashed and printed over all four fields.
 */
package app.product;

import kotlin.jvm.internal.Intrinsics;
import com.pelsarix.pelsarix.data.models.RetailerId;

public final class Retailer {
    public final RetailerId id;
    public final String name;
    public final boolean isReseller;
    public final String imageUrl;

    public Retailer(RetailerId id, String name, boolean isReseller, String imageUrl) {
        // Throws before assignment when id or name is null; imageUrl is left unchecked and may be
        // null.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.name = name;
        this.isReseller = isReseller;
        this.imageUrl = imageUrl;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Retailer)) return false;
        Retailer retailer = (Retailer) other;
        if (!Intrinsics.areEqual(this.id, retailer.id)) return false;
        if (!Intrinsics.areEqual(this.name, retailer.name)) return false;
        // The reseller flag is part of equality, so the same id and name with a different flag do
        // not match.
        if (this.isReseller != retailer.isReseller) return false;

        return Intrinsics.areEqual(this.imageUrl, retailer.imageUrl);
    }

    @Override
    public final int hashCode() {
        int result = this.id.hashCode();
        result = (31 * result) + this.name.hashCode();

        // Boolean.hashCode adds 1231 for a reseller and 1237 otherwise; the sum is then multiplied
        // by 31, and a null imageUrl adds 0.
        int hashCode = (31 * ((31 * result) + Boolean.hashCode(this.isReseller)));
        String str = this.imageUrl;
        return hashCode + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Retailer(id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", isReseller=");
        sb.append(this.isReseller);
        sb.append(", imageUrl=");
        sb.append(this.imageUrl);
        sb.append(")");
        return sb.toString();
    }
}
