/*
 * Click handler that toggles the sale filter on the search screen. The sale field records whether
 * the filter was on when the listener was built. A click then removes the Sale filter type if it
 * was on, and applies Filter.Sale otherwise.
 */
package app.search;

import android.view.View;

import com.pelsarix.pelsarix.ui.home.search.Filter;
import com.pelsarix.pelsarix.ui.home.search.FilterType;
import com.pelsarix.pelsarix.ui.home.search.FragmentSearch;

import kotlin.reflect.KProperty;

public final class SaleClickListener implements View.OnClickListener {
    /**
     * Captured at construction, so a new listener is needed when the state flips; otherwise every
     * click would repeat the same action.
     */
    public final boolean sale;
    public final FragmentSearch fragment;

    public SaleClickListener(boolean z, FragmentSearch fragmentSearch) {
        this.sale = z;
        this.fragment = fragmentSearch;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (this.sale) {
            KProperty<Object>[] kPropertyArr = FragmentSearch.delegatedProperties;
            this.fragment.getViewModel().removeFilter(FilterType.Sale);
            return;
        }
        KProperty<Object>[] kPropertyArr2 = FragmentSearch.delegatedProperties;
        this.fragment.getViewModel().applyFilter(Filter.Sale.INSTANCE);
    }
}
