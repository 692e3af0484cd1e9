/*
 * Wraps an already inflated availability badge, looking up its icon and label once by id.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.pelsarix.pelsarix.R;

/** R.layout.availability_badge: the icon and label that AvailabilityBadgeKt tints and fills. */
public final class AvailabilityBadgeBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView icon;
    public final TextView label;

    private AvailabilityBadgeBinding(LinearLayout root) {
        this.root = root;
        this.icon = root.findViewById(R.id.icon);
        this.label = root.findViewById(R.id.label);
    }

    /**
     * Does not inflate: the view must be the layout's LinearLayout root, as
     * ItemPostInstanceBinding passes it, or the cast throws; a missing id leaves that field null.
     */
    public static AvailabilityBadgeBinding bind(View view) {
        return new AvailabilityBadgeBinding((LinearLayout) view);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
