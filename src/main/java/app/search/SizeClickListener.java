/*
 * Click handler with three modes, chosen by kind. Kind 0 opens the size filter on the search
 * screen. Kind 1 closes the session of the controller hosting a product detail fragment. Any other
 * kind runs an ActionHandler's perform.
 */
package app.search;

import android.view.View;

import com.pelsarix.pelsarix.ui.home.search.FilterType;
import com.pelsarix.pelsarix.ui.home.search.FragmentSearch;
import com.pelsarix.pelsarix.ui.product.FragmentProductDetail;

import actions.ActionHandler;
import activity.Controller;
import activity.ControllerSession;
import kotlin.reflect.KProperty;

public final class SizeClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Its type must match kind: FragmentSearch for 0, FragmentProductDetail for 1, ActionHandler
     * otherwise; a mismatch makes the cast throw on click.
     */
    public final Object target;

    public SizeClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                KProperty<Object>[] kPropertyArr = FragmentSearch.delegatedProperties;
                ((FragmentSearch) this.target).getViewModel().openFilter(FilterType.Size);
                return;
            case 1:
                KProperty<Object>[] kPropertyArr2 = FragmentProductDetail.delegates;
                Controller controller = ((FragmentProductDetail) this.target).getActivity();
                // With no controller, or no session, the click is ignored.
                if (controller != null) {
                    ControllerSession session = controller.getSession();
                    if (session != null) {
                        session.close();
                        return;
                    }
                    return;
                }
                return;
            default:
                ((ActionHandler) this.target).perform();
                return;
        }
    }
}
