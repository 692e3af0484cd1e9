/*
 * Immutable product record. The constructor demands non-null productId, name, sku, updatedAt,
 * createdAt and gid, while colorWay, colorDescription, priceInEur, releaseAt, permalink and rank
 * may be null. It implements GidHolder by returning the stored gid, and getId hands back
 * productId. equals, hashCode and toString all cover exactly the twelve constructor fields, so
 * equal Products produce equal hashes.
 */
package app.product;

import kotlin.jvm.internal.Intrinsics;
import com.pelsarix.pelsarix.data.models.ProductId;

import java.time.Instant;

public final class Product implements GidHolder {
    public final ProductId productId;
    public final String name;
    public final String colorWay;
    public final String colorDescription;
    /**
     * Optional price held as a boxed Float; equality goes through Float.equals, which compares bit
     * patterns, so NaN equals NaN but 0.0f and -0.0f are unequal.
     */
    public final Float priceInEur;
    public final String sku;
    public final Instant releaseAt;
    public final Instant updatedAt;
    public final Instant createdAt;
    public final String permalink;
    public final Integer rank;
    public final String gid;

    public Product(ProductId productId, String name, String colorWay, String colorDescription, Float priceInEur, String sku, Instant releaseAt, Instant updatedAt, Instant createdAt, String permalink, Integer rank, String gid) {
        // The check throws on null before anything is stored; its message calls productId "id",
        // matching the toString label.
        Intrinsics.checkNotNullParameter(productId, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(sku, "sku");
        Intrinsics.checkNotNullParameter(updatedAt, "updatedAt");
        Intrinsics.checkNotNullParameter(createdAt, "createdAt");
        Intrinsics.checkNotNullParameter(gid, "gid");
        this.productId = productId;
        this.name = name;
        this.colorWay = colorWay;
        this.colorDescription = colorDescription;
        this.priceInEur = priceInEur;
        this.sku = sku;
        this.releaseAt = releaseAt;
        this.updatedAt = updatedAt;
        this.createdAt = createdAt;
        this.permalink = permalink;
        this.rank = rank;
        this.gid = gid;
    }

    @Override
    public final String getGid() {
        return this.gid;
    }

    /** The product's id (productId), as the search results read it. */
    public final ProductId getId() {
        return productId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Product)) return false;
        Product product = (Product) other;
        // Fields are compared in declaration order and the first difference returns false;
        // Intrinsics.areEqual treats two nulls as equal, so Products that both lack, say, a
        // releaseAt can still match.
        if (!Intrinsics.areEqual(this.productId, product.productId)) return false;
        if (!Intrinsics.areEqual(this.name, product.name)) return false;
        if (!Intrinsics.areEqual(this.colorWay, product.colorWay)) return false;
        if (!Intrinsics.areEqual(this.colorDescription, product.colorDescription)) return false;
        if (!Intrinsics.areEqual(this.priceInEur, product.priceInEur)) return false;
        String sku = this.sku;
        String sku2 = product.sku;
        if (!Intrinsics.areEqual(sku, sku2)) return false;
        Instant releaseAt = this.releaseAt;
        Instant releaseAt2 = product.releaseAt;
        if (!Intrinsics.areEqual(releaseAt, releaseAt2)) return false;
        Instant updatedAt = this.updatedAt;
        Instant updatedAt2 = product.updatedAt;
        if (!Intrinsics.areEqual(updatedAt, updatedAt2)) return false;
        Instant createdAt = this.createdAt;
        Instant createdAt2 = product.createdAt;
        if (!Intrinsics.areEqual(createdAt, createdAt2)) return false;
        String permalink = this.permalink;
        String permalink2 = product.permalink;
        if (!Intrinsics.areEqual(permalink, permalink2)) return false;
        Integer rank = this.rank;
        Integer rank2 = product.rank;
        if (!Intrinsics.areEqual(rank, rank2)) return false;
        String str = this.gid;
        String str2 = product.gid;
        return Intrinsics.areEqual(str, str2);
    }

    @Override
    public final int hashCode() {
        // Standard 31-fold over the twelve fields in declaration order, with each null optional
        // contributing 0. The intermediate names hold the running value already multiplied by 31,
        // which is why each one is added to the next field rather than multiplied again. After the
        // first two steps, a productId hash of 2 and a name hash of 5 give 31 * 2 + 5 = 67.
        int result = this.productId.hashCode();
        result = (31 * result) + this.name.hashCode();

        int hashCode = (31 * result);
        String str = this.colorWay;
        int hashCode2 = (31 * (hashCode + (str == null ? 0 : str.hashCode())));
        String str2 = this.colorDescription;
        int hashCode3 = (31 * ((31 * ((31 * ((31 * ((31 * (hashCode2 + (str2 == null ? 0 : str2.hashCode()))) + (priceInEur != null ? this.priceInEur.hashCode() : 0))) + this.sku.hashCode())) + (releaseAt != null ? this.releaseAt.hashCode() : 0))) + this.updatedAt.hashCode()));
        Instant instant = this.createdAt;
        int hashCode4 = 31 * (hashCode3 + instant.hashCode());
        String str3 = this.permalink;
        int hashCode5 = (31 * (hashCode4 + (str3 == null ? 0 : str3.hashCode())));
        Integer num = this.rank;
        return (31 * (hashCode5 + (num != null ? num.hashCode() : 0))) + this.gid.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // Prints productId under the label "id"; null optional fields appear as the text null.
        sb.append("Product(id=");
        sb.append(this.productId);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", colorWay=");
        sb.append(this.colorWay);
        sb.append(", colorDescription=");
        sb.append(this.colorDescription);
        sb.append(", priceInEur=");
        sb.append(this.priceInEur);
        sb.append(", sku=");
        sb.append(this.sku);
        sb.append(", releaseAt=");
        sb.append(this.releaseAt);
        sb.append(", updatedAt=");
        sb.append(this.updatedAt);
        sb.append(", createdAt=");
        sb.append(this.createdAt);
        sb.append(", permalink=");
        sb.append(this.permalink);
        sb.append(", rank=");
        sb.append(this.rank);
        sb.append(", gid=");
        sb.append(this.gid);
        sb.append(")");
        return sb.toString();
    }
}
