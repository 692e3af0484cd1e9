/*
 * Holds only the placeholder's root, handed in by the caller; there are no child fields to set.
 */
package databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** R.layout.item_country_placeholder, which PlaceholderItem shows as it is. */
public final class PlaceholderBinding implements ViewBinding {
    public final ConstraintLayout root;

    public PlaceholderBinding(ConstraintLayout root) {
        this.root = root;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
