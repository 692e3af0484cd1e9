/*
 * Single-argument callback that, depending on a kind code, forwards a LongSparseArray to
 * BrirabexDao or displays a text message for the trending page.
 */
package app.data.dao;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelsarix.pelsarix.ui.home.favorites.FragmentTrendingPage;

import app.ui.util.SnackbarHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import androidx.collection.LongSparseArray;

/**
 * Kind 0 forwards to BrirabexDao.loadOfferingOrders. Any other kind shows the message in a
 * snackbar anchored to the trending page's root layout.
 */
public final class TrendingSnackbarHandler implements Function1 {
    public final int kind;
    /**
     * A BrirabexDao for kind 0 and a FragmentTrendingPage otherwise; the cast happens only when
     * invoke runs.
     */
    public final Object receiver;

    public TrendingSnackbarHandler(int i, Object obj) {
        this.kind = i;
        this.receiver = obj;
    }

    /** The snackbar of the trending page (any kind but 0). */
    public TrendingSnackbarHandler(FragmentTrendingPage fragmentTrendingPage) {
        // Passes 1, which lands in the default branch of invoke.
        this(1, fragmentTrendingPage);
    }

    @Override
    public final Object invoke(Object obj) {
        Object obj2 = this.receiver;
        switch (this.kind) {
            case 0:
                ((BrirabexDao) obj2).loadOfferingOrders((LongSparseArray) obj);
                return Unit.INSTANCE;
            default: {
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "it");
                SnackbarHelper snackbarHelper = SnackbarHelper.INSTANCE;
                // requireView throws IllegalStateException when the fragment has no view, for
                // example before its view is created or after it is destroyed, and the cast
                // assumes the root is a ConstraintLayout.
                ConstraintLayout constraintLayout = (ConstraintLayout) ((FragmentTrendingPage) obj2).requireView();
                Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
                snackbarHelper.showSnackbar(constraintLayout, str);
                return Unit.INSTANCE;
            }
        }
    }
}
