package app.ui.util;

import app.releases.OfferingQueryDaoImpl;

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
     * Each call builds a new OfferingQueryDaoImpl from the sheet's T() and the holder's B. The
     * lazy holder is created once.
     */
    @Override
    public final Object invoke() {
        return OfferingQueryDaoImpl.create(this.sheet.T(), ((u0.i_2) this.stateHolder.getValue()).B);
    }
}
