/*
 * Binds a stored post row: image, date and title by id, plus the badge through its own binding.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelsarix.pelsarix.R;

/** R.layout.item_post_instance: a stored news post with its image, date, title and rank badge. */
public final class ItemPostInstanceBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView image;
    public final TextView date;
    public final TextView title;
    public final AvailabilityBadgeBinding badge;

    private ItemPostInstanceBinding(ConstraintLayout root) {
        this.root = root;
        this.image = root.findViewById(R.id.image);
        this.date = root.findViewById(R.id.date);
        this.title = root.findViewById(R.id.title);
        // The badge child must be a LinearLayout, since AvailabilityBadgeBinding casts it, and
        // must hold the icon and label ids.
        this.badge = AvailabilityBadgeBinding.bind(root.findViewById(R.id.badge));
    }

    /**
     * Expects the row's ConstraintLayout root.
     */
    public static ItemPostInstanceBinding bind(View view) {
        return new ItemPostInstanceBinding((ConstraintLayout) view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
