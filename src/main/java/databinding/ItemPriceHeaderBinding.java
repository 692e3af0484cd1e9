/*
 * Binds the product page header's image, name, price and favourite button, each found once by id
 * under a LinearLayout root.
 */
package databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.pelsarix.pelsarix.R;

/** R.layout.item_price_header: the product's image, name, price and favourite button. */
public final class ItemPriceHeaderBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView image;
    public final TextView name;
    public final TextView price;
    /**
     * An ImageButton, so callers can set a click listener and image on it directly.
     */
    public final ImageButton favorite;

    private ItemPriceHeaderBinding(LinearLayout root) {
        this.root = root;
        this.image = root.findViewById(R.id.image);
        this.name = root.findViewById(R.id.name);
        this.price = root.findViewById(R.id.price);
        this.favorite = root.findViewById(R.id.favorite);
    }

    /**
     * The view must be the header's LinearLayout root, else the cast throws.
     */
    public static ItemPriceHeaderBinding bind(View view) {
        return new ItemPriceHeaderBinding((LinearLayout) view);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
