/*
 * On click, logs an analytics event named action_affiliate_link carrying the product id, product
 * name, retailer name and offering URL from the held OfferingItem. It then passes that offering to
 * the item's onOfferingClick callback.
 */
package productitems;

import kotlin.jvm.internal.Intrinsics;

import app.di.AnalyticsLogger;

import android.content.Context;
import android.view.View;

import kotlin.Pair;

import androidx.core.os.BundleKt;

public final class AffiliateLinkClickListener implements View.OnClickListener {
    public final Context context;
    public final OfferingItem state;

    public AffiliateLinkClickListener(Context context, OfferingItem state) {
        this.context = context;
        this.state = state;
    }

    @Override
    public final void onClick(View v) {
        Context context = this.context;
        // A null context fails here, before any event is logged or the callback runs.
        Intrinsics.checkNotNull(context);
        Pair[] params = {
                new Pair<>("item_id", (long) state.product.productId.getId()),
                new Pair<>("item_name", state.product.name),
                new Pair<>("retailer_name", state.offering.retailer.name),
                new Pair<>("affiliate_link", state.offering.offering.url)
        };
        AnalyticsLogger.logEvent(context, "action_affiliate_link", BundleKt.bundleOf(params));
        // Runs only after logging returns; if logEvent throws, the callback is skipped.
        state.onOfferingClick.invoke(state.offering.offering);
    }
}
