/*
 * Hand-written view binding for R.layout.product_card. bind does no inflation: it wraps a view
 * that is already inflated and looks up each child once by id. ProductCardItem then reads these
 * fields instead of searching the view on every bind. A view that is not this layout's root leaves
 * the fields null, because findViewById returns null for an id it cannot find.
 */
package productitems;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.pelsarix.pelsarix.R;

/** R.layout.product_card: a product's card with image, texts and reminder button. */
public final class ProductCardBinding implements ViewBinding {
    public final View root;
    public final View card;
    public final ImageView image;
    public final TextView name;
    public final TextView date;
    public final TextView price;
    public final TextView secondaryPrice;
    public final ImageButton infoButton;

    private ProductCardBinding(View root) {
        this.root = root;
        this.card = root.findViewById(R.id.card);
        this.image = root.findViewById(R.id.image);
        this.name = root.findViewById(R.id.name);
        this.date = root.findViewById(R.id.date);
        this.price = root.findViewById(R.id.price);
        this.secondaryPrice = root.findViewById(R.id.secondary_price);
        this.infoButton = root.findViewById(R.id.info_button);
    }

    /**
     * The view passed in must be the root of product_card, as initializeViewBinding gives it.
     */
    public static ProductCardBinding bind(View view) {
        return new ProductCardBinding(view);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
