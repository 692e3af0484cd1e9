/*
 * A single Function1 whose id picks one of five mappings over the target. They turn a Page into a
 * placeholder release item tagged with the current sort mode, save a RecyclerView's layout state,
 * forward to another function, show a message in a snackbar, or wrap a brirabex as a clickable
 * item. Callers must pair id and target so that each cast holds.
 */
package app.releases;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.brirabex.BrirabexActions.BrirabexClickRef;
import app.brirabex.BrirabexItem;
import app.brirabex.BrirabexViewModel;
import app.offering.FullBrirabex;
import app.product.Page;
import app.product.ReleaseSortMode;
import app.ui.util.SnackbarHelper;
import com.pelsarix.pelsarix.ui.FragmentBase;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ReleasesItemMapper implements Function1 {
    public final Object target;
    public final int id;

    public ReleasesItemMapper(int id, Object obj) {
        this.id = id;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        Object obj2;
        Object obj3 = this.target;
        switch (this.id) {
            case 0:
                Page page = (Page) obj;
                Intrinsics.checkNotNullParameter(page, "it");
                // The sort mode is read at mapping time, so placeholders made before and after a
                // sort change carry different modes.
                return new ReleaseItem.PlaceholderItem(page, (ReleaseSortMode) ((ReleasesViewModel) obj3).sortState.getValue());
            case 1:
                Intrinsics.checkNotNullParameter((Unit) obj, "it");
                // Returns the saved layout state, or null when no layout manager is attached. The
                // restoring branch in ReleasesPageLoader rejects a null state.
                RecyclerView.LayoutManager layoutManager = ((RecyclerView) obj3).getLayoutManager();
                if (layoutManager != null) {
                    obj2 = layoutManager.onSaveInstanceState();
                } else {
                    obj2 = null;
                }
                return obj2;
            case 2:
                // Forwards the Page to the wrapped function and returns its result unchanged.
                return ((Function1) obj3).invoke((Page) obj);
            case 3:
                String str = (String) obj;
                // A null message fails this check before any snackbar is built. The message is
                // then shown on the fragment's root view.
                Intrinsics.checkNotNullParameter(str, "it");
                SnackbarHelper snackbarHelper = SnackbarHelper.INSTANCE;
                FragmentBase fragmentBase = (FragmentBase) obj3;
                View root = fragmentBase.getUi().getRoot();
                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                snackbarHelper.showSnackbar(root, str);
                return Unit.INSTANCE;
            default:
                FullBrirabex brirabex = (FullBrirabex) obj;
                // The click ref names BrirabexViewModel.onBrirabexClicked taking a FullBrirabex.
                // ClickDispatcher invokes it with this item's brirabex.
                return new BrirabexItem.Clickable(brirabex, new BrirabexClickRef(1, (BrirabexViewModel) obj3, BrirabexViewModel.class, "onBrirabexClicked", "onBrirabexClicked(Lcom/pelsarix/pelsarix/data/views/FullBrirabex;)V", 0));
        }
    }
}
