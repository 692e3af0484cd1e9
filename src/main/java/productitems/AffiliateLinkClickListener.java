package productitems;

import E6.n_2;

import app.di.AnalyticsLogger;

import android.content.Context;
import android.view.View;

import p6.j_2;

import O.c_2;

/**
 * Logs an affiliate click for analytics, then hands the offering to the item's callback.
 */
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
        // Fails at click time if no context was supplied.
        n_2.c(context);
        j_2[] params = {
                new j_2<>("item_id", (long) state.product.productId.getId()),
                new j_2<>("item_name", state.product.name),
                new j_2<>("retailer_name", state.offering.retailer.name),
                new j_2<>("affiliate_link", state.offering.offering.link)
        };
        // Logging runs before the callback, so an exception from logEvent stops the callback from
        // running.
        AnalyticsLogger.logEvent(context, "action_affiliate_link", c_2.a(params));
        state.onOfferingClick.l(state.offering.offering);
    }
}
