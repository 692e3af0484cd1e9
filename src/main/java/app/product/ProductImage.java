package app.product;

import kotlin.jvm.internal.Intrinsics;
import com.pelsarix.pelsarix.data.models.ProductId;
import com.pelsarix.pelsarix.data.models.ProductImageId;

public final class ProductImage {
    public final ProductImageId imageId;
    /**
     * Part of equality, so two records of the same image that differ only in order are not equal.
     */
    public final int order;
    public final ProductId productId;
    public final String url;
    public final String copyright;
    public final String thumbnailUrl;

    public ProductImage(ProductImageId imageId, int order, ProductId productId, String url, String copyright, String thumbnailUrl) {
        Intrinsics.checkNotNullParameter(imageId, "id");
        Intrinsics.checkNotNullParameter(productId, "productId");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(thumbnailUrl, "thumbnailUrl");
        this.imageId = imageId;
        this.order = order;
        this.productId = productId;
        this.url = url;
        this.copyright = copyright;
        this.thumbnailUrl = thumbnailUrl;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ProductImage)) return false;
        ProductImage productImage = (ProductImage) other;
        if (!Intrinsics.areEqual(this.imageId, productImage.imageId)) return false;
        if (this.order != productImage.order) return false;
        if (!Intrinsics.areEqual(this.productId, productImage.productId)) return false;
        if (!Intrinsics.areEqual(this.url, productImage.url)) return false;
        if (!Intrinsics.areEqual(this.copyright, productImage.copyright)) return false;

        return Intrinsics.areEqual(this.thumbnailUrl, productImage.thumbnailUrl);
    }

    @Override
    public final int hashCode() {
        int result = this.imageId.hashCode();
        result = (31 * result) + Integer.hashCode(this.order);

        int hashCode = (31 * ((31 * result) + this.productId.hashCode()));
        String str = this.copyright;
        int hashCode2 = (31 * ((31 * (hashCode + this.url.hashCode())) + (str == null ? 0 : str.hashCode())));

        return hashCode2 + this.thumbnailUrl.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ProductImage(id=");
        sb.append(this.imageId);
        sb.append(", order=");
        sb.append(this.order);
        sb.append(", productId=");
        sb.append(this.productId);
        sb.append(", url=");
        sb.append(this.url);
        sb.append(", copyright=");
        sb.append(this.copyright);
        sb.append(", thumbnailUrl=");
        sb.append(this.thumbnailUrl);
        sb.append(")");
        return sb.toString();
    }
}
