package databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** R.layout.item_link_text: a text with a link that the row handles itself. */
public final class ItemLinkTextBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout root;
    public final TextView text;

    public ItemLinkTextBinding(ConstraintLayout root, TextView text) {
        this.root = root;
        this.text = text;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
