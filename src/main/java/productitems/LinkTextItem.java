/*
 * A Groupie list item holding a no-argument callback. Binding installs a fresh
 * ClickableLinkMovementMethod on its single text view. That method's link click listener is a
 * LinkClickHandler wrapping this item, so taps on links in the text reach that handler. The text
 * content itself is never set here.
 */
package productitems;

import app.home.host.LinkClickHandler;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xwray.groupie.viewbinding.BindableItem;

import databinding.ItemLinkTextBinding;

import links.ClickableLinkMovementMethod;

import kotlin.Unit;

public final class LinkTextItem extends BindableItem<ViewBinding> {
    public final kotlin.jvm.functions.Function0<Unit> onLinkClick;

    public LinkTextItem(kotlin.jvm.functions.Function0<Unit> onLinkClick) {
        this.onLinkClick = onLinkClick;
    }

    @Override
    public final int getLayout() {
        return 2131492932;
    }

    @Override
    public final ViewBinding initializeViewBinding(View view) {
        // A layout lacking this text view fails here with a NullPointerException naming the
        // missing resource.
        TextView text = (TextView) ViewBindings.findChildViewById(view, 2131296892);
        if (text == null) {
            String resourceName = view.getResources().getResourceName(2131296892);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new ItemLinkTextBinding((ConstraintLayout) view, text);
    }

    @Override
    public final void bind(ViewBinding ui, int position) {
        ItemLinkTextBinding binding = (ItemLinkTextBinding) ui;
        // A new movement method per bind means a recycled view gets a handler wrapping the item
        // bound now, not a previous one.
        var mmm = new ClickableLinkMovementMethod();
        mmm.linkClickListener = new LinkClickHandler(LinkTextItem.this);
        binding.text.setMovementMethod(mmm);
    }
}
