/*
 * Binds a row's image, title, body and date by id, so one class serves any layout that uses those
 * ids under a ConstraintLayout root.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelsarix.pelsarix.R;

/** R.layout.item_brirabex (the grailarm feed's row) and R.layout.item_brirabex_header (the details' header). */
public final class ItemBrirabexBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView image;
    public final TextView title;
    public final TextView body;
    public final TextView date;

    /**
     * A layout lacking one of the four ids still binds, leaving that field null.
     */
    private ItemBrirabexBinding(ConstraintLayout root) {
        this.root = root;
        this.image = root.findViewById(R.id.image);
        this.title = root.findViewById(R.id.title);
        this.body = root.findViewById(R.id.body);
        this.date = root.findViewById(R.id.date);
    }

    /**
     * The view must be the ConstraintLayout root of the row or header.
     */
    public static ItemBrirabexBinding bind(View view) {
        return new ItemBrirabexBinding((ConstraintLayout) view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
