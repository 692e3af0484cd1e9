package productitems;

import app.home.host.LinkClickHandler;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import databinding.ItemLinkTextBinding;

import links.ClickableLinkMovementMethod;

import kotlin.Unit;

/**
 * A list item whose text view handles link taps itself instead of relying on default link
 * handling.
 */
public final class LinkTextItem extends Y5.a_2 {
    public final kotlin.jvm.functions.Function0<Unit> onLinkClick;

    public LinkTextItem(kotlin.jvm.functions.Function0<Unit> onLinkClick) {
        this.onLinkClick = onLinkClick;
    }

    @Override
    public final int e() {
        return 2131492932;
    }

    @Override
    public final S0.a_2 l(View view) {
        // Binding fails fast with a NullPointerException that names the missing view's resource,
        // instead of returning a partial binding.
        TextView text = (TextView) Z3.b_2.n(view, 2131296892);
        if (text == null) {
            String resourceName = view.getResources().getResourceName(2131296892);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new ItemLinkTextBinding((ConstraintLayout) view, text);
    }

    @Override
    public final void j(S0.a_2 ui, int position) {
        ItemLinkTextBinding binding = (ItemLinkTextBinding) ui;
        // A new movement method is made on every bind. Its listener is built from this item, so
        // taps on a recycled view reach the item bound last.
        var mmm = new ClickableLinkMovementMethod();
        mmm.linkClickListener = new LinkClickHandler(LinkTextItem.this);
        binding.text.setMovementMethod(mmm);
    }
}
