/*
 * Holds a country row's views, given by the caller instead of found by id.
 */
package databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** The views of R.layout.item_country that CountryItem binds. */
public final class CountryItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView selectionIndicator;
    public final ImageView flag;
    public final TextView name;

    /**
     * The indicator and flag are both ImageViews, so swapping those two arguments still compiles
     * but binds the wrong views.
     */
    public CountryItemBinding(ConstraintLayout root, ImageView selectionIndicator, ImageView flag, TextView name) {
        this.root = root;
        this.selectionIndicator = selectionIndicator;
        this.flag = flag;
        this.name = name;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
