/*
 * Binds a product placeholder's title and date by id under its ConstraintLayout root.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelsarix.pelsarix.R;

/** R.layout.item_placeholder_product: a product's name and date while its details load. */
public final class ItemPlaceholderProductBinding implements ViewBinding {
    /**
     * The root is named container here; getRoot returns this same view.
     */
    public final ConstraintLayout container;
    public final TextView title;
    public final TextView date;

    private ItemPlaceholderProductBinding(ConstraintLayout container) {
        this.container = container;
        this.title = container.findViewById(R.id.title);
        this.date = container.findViewById(R.id.date);
    }

    /**
     * The view must be that ConstraintLayout root, or the cast throws; missing ids give null
     * fields.
     */
    public static ItemPlaceholderProductBinding bind(View view) {
        return new ItemPlaceholderProductBinding((ConstraintLayout) view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return container;
    }
}
