package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelsarix.pelsarix.R;

/** R.layout.item_offering (productitems.OfferingItem): one retailer's offering. */
public final class ItemOfferingBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView retailer;
    public final TextView stock;
    public final TextView price;

    private ItemOfferingBinding(ConstraintLayout root) {
        this.root = root;
        this.retailer = root.findViewById(R.id.retailer);
        this.stock = root.findViewById(R.id.stock);
        this.price = root.findViewById(R.id.price);
    }

    public static ItemOfferingBinding bind(View view) {
        return new ItemOfferingBinding((ConstraintLayout) view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
