/*
 * Binds one offering row by looking up four children of its LinearLayout root once by id.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelsarix.pelsarix.R;

/** R.layout.item_offering: an offering's retailer, price, struck-through base price and sizes. */
public final class ItemOfferingBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView retailer;
    public final TextView price;
    public final TextView basePrice;
    /**
     * A nested list for the sizes; its adapter and items are set by whoever uses this binding.
     */
    public final RecyclerView sizes;

    private ItemOfferingBinding(LinearLayout root) {
        this.root = root;
        this.retailer = root.findViewById(R.id.retailer);
        this.price = root.findViewById(R.id.price);
        // The basePrice field is the view with id secondary_price; the names differ.
        this.basePrice = root.findViewById(R.id.secondary_price);
        this.sizes = root.findViewById(R.id.sizes);
    }

    /**
     * The view must be the row's LinearLayout root, else ClassCastException.
     */
    public static ItemOfferingBinding bind(View view) {
        return new ItemOfferingBinding((LinearLayout) view);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
