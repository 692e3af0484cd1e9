/*
 * Binds a placeholder news row's date and title from its ConstraintLayout root, each found once by
 * id.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelsarix.pelsarix.R;

/** R.layout.item_placeholder: a news post's date and title while the post is not stored yet. */
public final class ItemPlaceholderBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView date;
    public final TextView title;

    private ItemPlaceholderBinding(ConstraintLayout root) {
        this.root = root;
        this.date = root.findViewById(R.id.date);
        this.title = root.findViewById(R.id.title);
    }

    /**
     * Pass the row's root view; another view type makes the cast throw and a missing id leaves the
     * field null.
     */
    public static ItemPlaceholderBinding bind(View view) {
        return new ItemPlaceholderBinding((ConstraintLayout) view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
