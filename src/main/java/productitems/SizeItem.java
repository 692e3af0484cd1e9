/*
 * A Groupie list item that displays a double as text in one TextView. The value is truncated to a
 * long for the item id given to super. Equality, hashing and the content check all use the full
 * double. So 42.3 and 42.7 share id 42 yet differ in content.
 */
package productitems;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xwray.groupie.viewbinding.BindableItem;

import databinding.ItemSizeBinding;

public final class SizeItem extends BindableItem<ViewBinding> {

    public final double size;

    public SizeItem(double size) {
        super((long) size);
        this.size = size;
    }

    @Override
    public final int getLayout() {
        return 2131492950;
    }

    @Override
    public final ViewBinding initializeViewBinding(View view) {
        TextView text = (TextView) ViewBindings.findChildViewById(view, 2131296892);
        if (text == null) {
            String resourceName = view.getResources().getResourceName(2131296892);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new ItemSizeBinding((ConstraintLayout) view, text);
    }

    @Override
    public final void bind(ViewBinding ui, int position) {
        ItemSizeBinding binding = (ItemSizeBinding) ui;
        // String.valueOf on a double always includes a decimal point, e.g. 42 shows as "42.0".
        binding.text.setText(String.valueOf(size));
    }

    @Override
    public final boolean hasSameContentAs(com.xwray.groupie.Item other) {
        // Uses == while equals uses Double.compare; the two differ only for NaN, which == never
        // matches, and for 0.0 against -0.0, which == treats as equal.
        return other instanceof SizeItem && ((SizeItem) other).size == size;
    }

    public String toString() {
        return "ItemSize(size=" + size + ")";
    }

    public int hashCode() {
        return Double.hashCode(size);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof SizeItem) {
            SizeItem that = (SizeItem) other;
            return Double.compare(size, that.size) == 0;
        }
        return false;
    }

}
