/*
 * Fills a product card from a FullProduct. It picks a date by sort mode and posts a DeferredTask
 * for the image. It shows the info button only for future releases and writes the name and a
 * formatted date, or a coming-soon string. It derives a price from the EUR price when none is
 * given and attaches whichever click callbacks are non-null.
 */
package productitems;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.analytics.Utils;

import app.ui.util.DateFormats;
import app.ui.util.DeferredTask;

import android.content.Context;
import android.view.View;

import app.offering.FullProduct;
import app.offering.OfferingPrice;

import app.product.Product;
import app.product.ReleaseSortMode;

import productitems.ProductCardBinding;

import dates.InstantFormat;

import java.time.Instant;
import java.time.format.DateTimeFormatter;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

public final class ProductCardBindingKt {
    /**
     * Fills a product card. The displayMode ordinal picks which date is shown: 0 for creation, 1
     * for release, and anything else throws.
     */
    public static void bindProductCard(ProductCardBinding binding,
                                            FullProduct fullProduct,
                                            ReleaseSortMode displayMode,
                                            Function1<? super FullProduct, Unit> onClick,
                                            Function1<? super FullProduct, Unit> onInfoClick,
                                            OfferingPrice price) {
        // Only binding, fullProduct and displayMode are required; price and both callbacks may be
        // null.
        Intrinsics.checkNotNullParameter(binding, "<this>");
        Intrinsics.checkNotNullParameter(fullProduct, "fullProduct");
        Intrinsics.checkNotNullParameter(displayMode, "displayMode");
        Product product = fullProduct.product;
        Instant dateValue = switch (displayMode.ordinal()) {
            case 0 -> product.createdAt;
            case 1 -> product.releaseAt;
            default -> throw new NoWhenBranchMatchedException();
        };

        View root = binding.root;
        // Posted rather than run inline, so the task runs later on the view's message queue, after
        // this method returns.
        root.post(new DeferredTask(0, binding.image, fullProduct));

        // Visible only when a release instant exists and lies after now; a null or past release
        // hides it, whatever displayMode is.
        binding.infoButton.setVisibility(product.releaseAt != null && product.releaseAt.isAfter(Instant.now()) ? View.VISIBLE : View.GONE);

        binding.infoButton.setActivated(fullProduct.getDbExtra().notificationActive);

        binding.name.setText(product.name);

        Context context = binding.card.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        DateTimeFormatter formatter = DateFormats.displayFormatter;
        String dateText;
        // A null for whichever date displayMode selected falls back to the coming-soon string.
        if (dateValue != null) {
            dateText = InstantFormat.format(dateValue, formatter);
        } else {
            dateText = context.getString(com.pelsarix.pelsarix.R.string.date_coming_soon);
        }
        binding.date.setText(dateText);

        Number eurPrice = product.priceInEur;
        // A caller-supplied price wins; otherwise a non-null EUR price becomes an OfferingPrice
        // with both values equal, e.g. 19.99 gives (19.99, 19.99). When both are null, bindPrice
        // receives null.
        if (price == null && eurPrice != null) {
            float eurPriceFloat = eurPrice.floatValue();
            price = new OfferingPrice(eurPriceFloat, eurPriceFloat);
        }
        Utils.bindPrice(binding.price, binding.secondaryPrice, price);


        // ignores listeners if null
        if (onInfoClick != null) {
            binding.infoButton.setOnClickListener(new ProductInfoClickListener(onInfoClick, fullProduct));
        }
        if (onClick != null) {
            // Each listener captures this fullProduct, so its callback receives the product from
            // the bind that attached it.
            binding.card.setOnClickListener(new ProductCardClickListener(onClick, fullProduct));
        }
    }
}
