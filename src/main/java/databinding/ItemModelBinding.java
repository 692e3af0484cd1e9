/*
 * Binds a model chip whose layout root is the Chip itself, so there are no child views to look up.
 */
package databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;

/** R.layout.item_model: one chip of the search's model row. */
public final class ItemModelBinding implements ViewBinding {
    public final Chip root;

    private ItemModelBinding(Chip root) {
        this.root = root;
    }

    /**
     * Any view that is not a Chip throws.
     */
    public static ItemModelBinding bind(View view) {
        return new ItemModelBinding((Chip) view);
    }

    @Override
    public Chip getRoot() {
        return root;
    }
}
