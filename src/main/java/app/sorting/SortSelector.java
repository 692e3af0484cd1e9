package app.sorting;

import app.product.ProductImage;

import java.util.Comparator;

/** The image order that DeferredTask sorts by (kind 2: a product's images by their order). */
public final class SortSelector implements Comparator<ProductImage> {
    public final int kind;

    public SortSelector(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(ProductImage a, ProductImage b) {
        return Integer.compare(a.order, b.order);
    }
}
