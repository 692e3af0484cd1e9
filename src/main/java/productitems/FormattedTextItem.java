/*
 * A Groupie list item that shows a string resource, formatted with stored arguments, in one
 * TextView. When asked, it also replaces the root's top padding with a dimension resource. The
 * constructor lets mask bits override the padding flag and argument array before they are stored.
 * The layout, binding and bind steps then read those fields. initializeViewBinding must find the
 * text view, or it throws.
 */
package productitems;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xwray.groupie.viewbinding.BindableItem;

import databinding.ItemFormattedTextBinding;

public final class FormattedTextItem extends BindableItem<ViewBinding> {
    public final int textResId;
    public final boolean addTopPadding;
    public final Object[] formatArgs;

    public FormattedTextItem(int textResId, boolean addTopPadding, Object[] formatArgs, int defaultsMask) {
        // bit 2 of defaultsMask selects the default padding, bit 4 the empty format arguments
        if ((defaultsMask & 2) != 0) {
            addTopPadding = false;
        }
        // e.g. mask 6 sets both bits: padding is forced off and the arguments become an empty
        // array, whatever the caller passed.
        if ((defaultsMask & 4) != 0) {
            formatArgs = new Object[0];
        }
        this.textResId = textResId;
        this.addTopPadding = addTopPadding;
        this.formatArgs = formatArgs;
    }

    @Override
    public final int getLayout() {
        return 2131492937;
    }

    @Override
    public final ViewBinding initializeViewBinding(View view) {
        // A layout without this child fails here with a NullPointerException naming the resource,
        // before any bind happens.
        TextView text = (TextView) ViewBindings.findChildViewById(view, 2131296552);
        if (text == null) {
            String resourceName = view.getResources().getResourceName(2131296552);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new ItemFormattedTextBinding((ConstraintLayout) view, text);
    }

    @Override
    public final void bind(ViewBinding ui, int position) {
        ItemFormattedTextBinding binding = (ItemFormattedTextBinding) ui;
        // The stored arguments are substituted into the resource's format string on every bind.
        binding.text.setText(
                binding.root.getContext().getString(
                        textResId,
                        formatArgs
                )
        );
        // Only the top padding is replaced; left, right and bottom are read back and kept
        // unchanged.
        if (addTopPadding) {
            View root = binding.root;
            // getDimensionPixelSize converts the dimension to a whole pixel count for the current
            // display.
            int paddingPx = root.getContext().getResources().getDimensionPixelSize(2131099820);
            root.setPadding(
                    root.getPaddingLeft(),
                    paddingPx,
                    root.getPaddingRight(),
                    root.getPaddingBottom()
            );
        }
    }
}
