/*
 * One-argument callback that shows the given string as a snackbar on the search fragment's root
 * layout and returns Unit. It can therefore be passed wherever a message handler is expected.
 */
package app.search;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelsarix.pelsarix.ui.home.search.FragmentSearch;

import kotlin.jvm.internal.Intrinsics;
import app.ui.util.SnackbarHelper;
import functions.Function1;
import kotlin.reflect.KProperty;
import stdlib.Unit;

public final class SearchMessageLambda implements Function1 {
    public final FragmentSearch fragment;

    public SearchMessageLambda(FragmentSearch fragmentSearch) {
        this.fragment = fragmentSearch;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        String str = (String) obj;
        KProperty<Object>[] kPropertyArr = FragmentSearch.delegatedProperties;
        // A null message fails here with a parameter-named exception, before any view is touched.
        Intrinsics.checkNotNullParameter(str, "it");
        SnackbarHelper snackbarHelper = SnackbarHelper.INSTANCE;
        // The anchor is the root of the fragment's current binding, so the fragment must have a
        // binding when this runs.
        ConstraintLayout constraintLayout = this.fragment.getBinding().rootView;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
        snackbarHelper.showSnackbar(constraintLayout, str);
        return Unit.INSTANCE;
    }
}
