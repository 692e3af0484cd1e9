/*
 * A click listener that passes the FullProduct it was built with to its single-argument callback,
 * ignoring the clicked view; bindProductCard attaches it to the info button.
 */
package productitems;

import kotlin.jvm.functions.Function1;

import android.view.View;

import app.offering.FullProduct;

public final class ProductInfoClickListener implements View.OnClickListener {
    public final Function1 callback;
    public final FullProduct product;

    public ProductInfoClickListener(Function1 callback, FullProduct product) {
        this.callback = callback;
        this.product = product;
    }

    @Override
    public final void onClick(View v) {
        callback.invoke(product);
    }
}
