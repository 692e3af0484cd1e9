/*
 * Holds the row's root layout, icon and radio button, each set once by the constructor and never
 * reassigned. getRoot hands back that same root, which a holder uses as the row's view.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** The views of R.layout.item_filter that FilterItem binds (the divider is only checked). */
public final class ItemFilterBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView icon;
    public final RadioButton radio;

    public ItemFilterBinding(ConstraintLayout root, ImageView icon, RadioButton radio) {
        this.root = root;
        this.icon = icon;
        this.radio = radio;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
