/*
 * Holds the product info block's views, all handed in by the caller rather than looked up by id.
 */
package databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.divider.MaterialDivider;

/** R.layout.item_product_info: release date, colour, colourway and sku of a product. */
public final class ProductInfoBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout root;
    public final TextView colorTitle;
    public final TextView colorDescription;
    public final TextView colorWay;
    public final MaterialDivider divider;
    public final TextView releaseAt;
    public final TextView sku;

    /**
     * Five of the seven parameters are TextViews, so a swapped pair such as colorTitle and
     * colorDescription still compiles; keep the order root, colorTitle, colorDescription,
     * colorWay, divider, releaseAt, sku.
     */
    public ProductInfoBinding(ConstraintLayout root, TextView colorTitle, TextView colorDescription, TextView colorWay, MaterialDivider divider, TextView releaseAt, TextView sku) {
        this.root = root;
        this.colorTitle = colorTitle;
        this.colorDescription = colorDescription;
        this.colorWay = colorWay;
        this.divider = divider;
        this.releaseAt = releaseAt;
        this.sku = sku;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
