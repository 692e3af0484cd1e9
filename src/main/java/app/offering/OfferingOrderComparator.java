/*
 * Orders FullOffering values by looking each one up in the offering-order rows of a single
 * FullActivity. Each comparison scans that list linearly, once per argument, so sorting costs grow
 * with the number of rows.
 */
package app.offering;

import kotlin.jvm.internal.Intrinsics;
import app.product.OfferingOrderEntity;
import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;
import java.util.Iterator;

public final class OfferingOrderComparator implements Comparator {
    public final FullActivity fullActivity;

    public OfferingOrderComparator(FullActivity fullActivity) {
        this.fullActivity = fullActivity;
    }

    // Compares offerings by the sort order of their entry in the activity's offering orders.
    @Override
    public final int compare(Object first, Object second) {
        FullOffering fullOffering = (FullOffering) first;
        Iterator iterator = this.fullActivity.offeringOrders.iterator();

        Object offeringOrder;
        while (true) {
            if (!iterator.hasNext()) {
                offeringOrder = null;
                break;
            }

            Object candidate = iterator.next();
            // Matches on offering id with null-tolerant equality. If an id appears more than once,
            // the first matching row wins, and an offering with no row gets a null sort order.
            if (Intrinsics.areEqual(((OfferingOrderEntity) candidate).offeringId, fullOffering.offering.id)) {
                offeringOrder = candidate;
                break;
            }
        }

        OfferingOrderEntity matchedOrder = (OfferingOrderEntity) offeringOrder;
        Integer firstSortOrder = matchedOrder != null ? matchedOrder.sortOrder : null;

        fullOffering = (FullOffering) second;
        iterator = this.fullActivity.offeringOrders.iterator();

        while (true) {
            if (!iterator.hasNext()) {
                offeringOrder = null;
                break;
            }

            Object candidate = iterator.next();
            if (Intrinsics.areEqual(((OfferingOrderEntity) candidate).offeringId, fullOffering.offering.id)) {
                offeringOrder = candidate;
                break;
            }
        }

        matchedOrder = (OfferingOrderEntity) offeringOrder;
        // Kotlin compareValues ranks null below any value, so an offering without an order row
        // sorts before one with sortOrder 2. Two unmatched offerings compare as 0.
        return ComparisonsKt.compareValues(firstSortOrder, matchedOrder != null ? matchedOrder.sortOrder : null);
    }
}
