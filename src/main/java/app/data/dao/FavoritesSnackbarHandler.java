/*
 * Single-argument callback whose behaviour depends on a kind code fixed at construction, with the
 * receiver cast to the type that kind expects on each call.
 */
package app.data.dao;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelsarix.pelsarix.ui.home.favorites.FragmentFavoritesPage;

import app.ui.util.SnackbarHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import androidx.collection.LongSparseArray;

/**
 * Kind 0 forwards to BrirabexDao.loadActivities. Any other kind shows the given message in a
 * snackbar on the favorites page.
 */
public final class FavoritesSnackbarHandler implements Function1 {
    /**
     * Chosen once by the creator; 0 selects the DAO path and every other value the snackbar path.
     */
    public final int kind;
    /**
     * A BrirabexDao for kind 0 and a FragmentFavoritesPage otherwise; a mismatched pair fails with
     * ClassCastException only when invoke runs.
     */
    public final Object receiver;

    public FavoritesSnackbarHandler(int i, Object obj) {
        this.kind = i;
        this.receiver = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        Object obj2 = this.receiver;
        switch (this.kind) {
            case 0:
                ((BrirabexDao) obj2).loadActivities((LongSparseArray) obj);
                return Unit.INSTANCE;
            default: {
                String str = (String) obj;
                // A null message is rejected here, before the fragment's view is looked up.
                Intrinsics.checkNotNullParameter(str, "it");
                SnackbarHelper snackbarHelper = SnackbarHelper.INSTANCE;
                FragmentFavoritesPage fragmentFavoritesPage = (FragmentFavoritesPage) obj2;
                // The snackbar is anchored to the root of the page's layout.
                ConstraintLayout root = (ConstraintLayout) fragmentFavoritesPage.requireView();
                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                snackbarHelper.showSnackbar(root, str);
                return Unit.INSTANCE;
            }
        }
    }
}
