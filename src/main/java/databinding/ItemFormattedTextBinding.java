/*
 * Holds a section header's root and text view, both supplied by the caller; no lookup or inflation
 * happens here, so the caller decides which TextView is the text.
 */
package databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** R.layout.item_formatted_text: a section header of the product page. */
public final class ItemFormattedTextBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout root;
    public final TextView text;

    public ItemFormattedTextBinding(ConstraintLayout root, TextView text) {
        this.root = root;
        this.text = text;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
