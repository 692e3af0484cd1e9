/*
 * Shows a product's details as one list item: the release date, an optional color description, the
 * colorway and the SKU. initializeViewBinding first looks up the item's views and builds a
 * ProductInfoBinding, failing with the id of the first view it cannot find. bind then fills that
 * binding from the product, hiding the color rows when there is no description. Equality and
 * hashing depend only on the product, so two items built from equal products count as the same
 * item.
 */
package app.productdetail;

import kotlin.jvm.internal.Intrinsics;

import app.product.Product;

import app.ui.util.DateFormats;

import databinding.ProductInfoBinding;

import dates.InstantFormat;

import navigation.FragmentNavigation;

import com.xwray.groupie.viewbinding.BindableItem;

import androidx.viewbinding.ViewBinding;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.divider.MaterialDivider;
import com.pelsarix.pelsarix.R;

import java.time.Instant;
import java.time.format.DateTimeFormatter;

public final class ProductInfoItem extends BindableItem<ViewBinding> {
    /**
     * The only state; bind reads it, and equals, hashCode and toString are all derived from it.
     */
    public final Product product;

    public ProductInfoItem(Product product) {
        this.product = product;
    }

    @Override
    public final int getLayout() {
        // The view inflated for this id must contain every view that initializeViewBinding
        // requires, or binding throws.
        return 2131492942;
    }

    @Override
    public final String toString() {
        return "ProductInfoItem(product=" + this.product + ")";
    }

    @Override
    public final void bind(ViewBinding viewHolder, int i) {
        // The cast holds because the binding passed in is the one initializeViewBinding built.
        ProductInfoBinding productInfoBinding = (ProductInfoBinding) viewHolder;
        Intrinsics.checkNotNullParameter(productInfoBinding, "ui");
        Product product = this.product;
        Context context = productInfoBinding.root.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        // Only a null check on product; a null product throws NullPointerException here before any
        // view is touched.
        product.getClass();
        DateTimeFormatter dateTimeFormatter = DateFormats.displayFormatter;
        Intrinsics.checkNotNullParameter(dateTimeFormatter, "formatter");
        Instant instant = product.releaseAt;
        String format;
        // A product with no release instant shows a string resource instead of a date, so this row
        // always gets text.
        if (instant != null) {
            format = InstantFormat.format(instant, dateTimeFormatter);
        } else {
            format = context.getString(2131951908);
            Intrinsics.checkNotNullExpressionValue(format, "getString(...)");
        }
        productInfoBinding.releaseAt.setText(format);
        TextView textView = productInfoBinding.colorDescription;
        String str = product.colorDescription;
        // setText runs even when str is null; the visibility calls below then hide the empty view.
        textView.setText(str);
        // 0 is View.VISIBLE and 8 is View.GONE, so the description, its title and divider5 appear
        // only for a non-null colorDescription; for example, a null value collapses all three.
        textView.setVisibility(str != null ? 0 : 8);
        View view = productInfoBinding.colorTitle;
        Intrinsics.checkNotNullExpressionValue(view, "colorTitle");
        view.setVisibility(str != null ? 0 : 8);
        View view2 = productInfoBinding.divider;
        Intrinsics.checkNotNullExpressionValue(view2, "divider5");
        // The test is inverted but gives the same result as the two lines above, which keeps all
        // three views in step.
        view2.setVisibility(str == null ? 8 : 0);
        // Colorway and SKU are always set and never hidden; a null value just leaves the view
        // empty.
        productInfoBinding.colorWay.setText(product.colorWay);
        productInfoBinding.sku.setText(product.sku);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProductInfoItem)) {
            return false;
        }
        // Two items are equal exactly when their products are equal, and hashCode below uses the
        // same product to match.
        return Intrinsics.areEqual(this.product, ((ProductInfoItem) obj).product);
    }

    @Override
    public final int hashCode() {
        return this.product.hashCode();
    }

    @Override
    public final ViewBinding initializeViewBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // i always holds the id being looked up, so the exception at the end names the first view
        // that was absent.
        int i = R.id.color_title;
        TextView textView = (TextView) FragmentNavigation.findView(view, R.id.color_title);
        if (textView != null) {
            i = R.id.color_description;
            TextView textView2 = (TextView) FragmentNavigation.findView(view, R.id.color_description);
            if (textView2 != null) {
                i = R.id.color_way_title;
                // Some views are only checked for presence and are not kept; the binding keeps the
                // root, both color views, the colorway, divider5, the release date and the SKU.
                if (((TextView) FragmentNavigation.findView(view, R.id.color_way_title)) != null) {
                    i = R.id.color_way_value;
                    TextView textView3 = (TextView) FragmentNavigation.findView(view, R.id.color_way_value);
                    if (textView3 != null) {
                        i = R.id.divider1;
                        if (((MaterialDivider) FragmentNavigation.findView(view, R.id.divider1)) != null) {
                            i = R.id.divider2;
                            if (((MaterialDivider) FragmentNavigation.findView(view, R.id.divider2)) != null) {
                                i = R.id.divider3;
                                if (((MaterialDivider) FragmentNavigation.findView(view, R.id.divider3)) != null) {
                                    i = R.id.divider5;
                                    MaterialDivider materialDivider = (MaterialDivider) FragmentNavigation.findView(view, R.id.divider5);
                                    if (materialDivider != null) {
                                        i = R.id.release_at_title;
                                        if (((TextView) FragmentNavigation.findView(view, R.id.release_at_title)) != null) {
                                            i = R.id.release_at_value;
                                            TextView textView4 = (TextView) FragmentNavigation.findView(view, R.id.release_at_value);
                                            if (textView4 != null) {
                                                i = R.id.sku_title;
                                                if (((TextView) FragmentNavigation.findView(view, R.id.sku_title)) != null) {
                                                    i = R.id.sku_value;
                                                    TextView textView5 = (TextView) FragmentNavigation.findView(view, R.id.sku_value);
                                                    if (textView5 != null) {
                                                        i = R.id.stock_count;
                                                        if (((TextView) FragmentNavigation.findView(view, R.id.stock_count)) != null) {
                                                            // Reached only when every lookup succeeded; the cast
                                                            // requires the root view to be a ConstraintLayout.
                                                            return new ProductInfoBinding((ConstraintLayout) view, textView, textView2, textView3, materialDivider, textView4, textView5);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any failed lookup falls through to here with i holding that view's id; for example, a
        // missing sku_value puts its resource name in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
