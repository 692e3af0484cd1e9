package productitems;

import D6.l_2;

import E6.n_2;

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

import p6.h_2;
import p6.r_2;

public final class ProductCardBindingKt {
    /**
     * Fills a product card. The displayMode ordinal picks which date is shown: 0 for release, 1
     * for creation, and anything else throws.
     */
    public static void bindProductCard(ProductCardBinding binding,
                                            FullProduct fullProduct,
                                            ReleaseSortMode displayMode,
                                            l_2<? super FullProduct, r_2> onClick,
                                            l_2<? super FullProduct, r_2> onInfoClick,
                                            OfferingPrice price) {
        n_2.f(binding, "<this>");
        n_2.f(fullProduct, "fullProduct");
        n_2.f(displayMode, "displayMode");
        Product product = fullProduct.product;
        Instant dateValue = switch (displayMode.ordinal()) {
            case 0 -> product.releaseAt;
            case 1 -> product.createdAt;
            default -> throw new h_2();
        };

        View root = binding.root;
        // The deferred task runs after the root's current message queue work, not during this
        // bind.
        root.post(new DeferredTask(0, root, fullProduct));

        // The info button depends only on a release time in the future, whatever the display mode.
        binding.infoButton.setVisibility(product.releaseAt != null && product.releaseAt.isAfter(Instant.now()) ? View.VISIBLE : View.GONE);

        binding.infoButton.setActivated(fullProduct.getDbExtra().activated);

        binding.name.setText(product.name);

        Context context = binding.card.getContext();
        n_2.e(context, "getContext(...)");
        DateTimeFormatter formatter = DateFormats.formatter;
        String dateText;
        if (dateValue != null) {
            dateText = InstantFormat.format(dateValue, formatter);
        } else {
            // A missing date shows a fixed string instead of a formatted instant.
            dateText = context.getString(2131951908);
        }
        binding.date.setText(dateText);

        Number eurPrice = product.priceInEur;
        // With no explicit price, the EUR price fills both values of the OfferingPrice. If both
        // are missing, null is passed on.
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
            binding.card.setOnClickListener(new ProductCardClickListener(onClick, fullProduct));
        }
    }
}
