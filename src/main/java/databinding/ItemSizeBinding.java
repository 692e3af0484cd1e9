/*
 * Holds one size cell's root and text, handed in by the caller; nothing is looked up or inflated
 * here.
 */
package databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** R.layout.item_size: one size an offering has. */
public final class ItemSizeBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout root;
    public final TextView text;

    public ItemSizeBinding(ConstraintLayout root, TextView text) {
        this.root = root;
        this.text = text;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
