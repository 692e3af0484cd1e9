package app.ui.util;

import androidx.hilt.navigation.HiltViewModelFactory;
import androidx.navigation.NavBackStackEntry;

import com.pelsarix.pelsarix.ui.home.search.FragmentBottomSheetSearch;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class SearchSheetResultProvider implements Function0 {
    public final FragmentBottomSheetSearch sheet;
    public final Lazy stateHolder;

    public SearchSheetResultProvider(FragmentBottomSheetSearch fragmentBottomSheetSearch, Lazy stateHolder) {
        this.sheet = fragmentBottomSheetSearch;
        this.stateHolder = stateHolder;
    }

    /**
     * Each call builds a new Hilt view-model factory from the sheet's activity and the holder's factory. The
     * lazy holder is created once.
     */
    @Override
    public final Object invoke() {
        return HiltViewModelFactory.create(this.sheet.requireActivity(), ((NavBackStackEntry) this.stateHolder.getValue()).getDefaultViewModelProviderFactory());
    }
}
