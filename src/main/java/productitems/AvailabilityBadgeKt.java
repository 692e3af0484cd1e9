/*
 * Maps an Availability to a pair of drawable and color resource ids and binds an availability
 * badge from a raw amount. The amount becomes an Availability, and the icon and label are shown
 * only when that is not None. When the pair holds both ids, the icon image is set and the color
 * tints both icon and label.
 */
package productitems;

import android.content.res.ColorStateList;
import android.view.View;

import app.product.Availability;

import databinding.AvailabilityBadgeBinding;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;

public final class AvailabilityBadgeKt {

    public static Pair<Integer, Integer> badgeResourcesFor(Availability availability) {
        // Returns Pair(iconResId, colorResId) for the availability
        switch (availability.ordinal()) {
            // Ordinal 0 gives a pair of nulls, so the binder skips tinting; any ordinal past 3
            // throws.
            case 0:
                return new Pair<>(null, null);
            case 1:
                return new Pair<>(2131165390, 2131034251);
            case 2:
                return new Pair<>(2131165390, 2131034146);
            case 3:
                return new Pair<>(2131165391, 2131034246);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public static void bindAvailabilityBadge(AvailabilityBadgeBinding ui, Integer amount) {
        Availability availability = Availability.Companion.fromAmount(amount);
        boolean hasBadge = availability != Availability.None;
        ui.label.setVisibility(hasBadge ? View.VISIBLE : View.GONE);
        ui.icon.setVisibility(hasBadge ? View.VISIBLE : View.GONE);

        Pair<Integer, Integer> pair = badgeResourcesFor(availability);
        Integer iconRes = pair.getFirst();
        Integer colorRes = pair.getSecond();

        // Both ids must be present; otherwise the icon and colors are left as they were.
        if (iconRes != null && colorRes != null) {
            int color = ui.icon.getContext().getColor(colorRes);
            ColorStateList tint = ColorStateList.valueOf(color);
            ui.icon.setImageResource(iconRes);
            ui.icon.setImageTintList(tint);
            ui.label.setTextColor(tint);
        }
        // The label text is set in every case, even when hidden; a null amount renders as "#null".
        ui.label.setText("#" + amount);
    }
}
