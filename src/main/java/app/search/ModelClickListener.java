/*
 * Click handler that asks the search fragment's view model to open the filter of type Model on
 * every click, whatever view was clicked.
 */
package app.search;

import android.view.View;

import com.pelsarix.pelsarix.ui.home.search.FilterType;
import com.pelsarix.pelsarix.ui.home.search.FragmentSearch;

import kotlin.reflect.KProperty;

public final class ModelClickListener implements View.OnClickListener {
    public final FragmentSearch fragment;

    public ModelClickListener(FragmentSearch fragmentSearch) {
        this.fragment = fragmentSearch;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        KProperty<Object>[] kPropertyArr = FragmentSearch.delegatedProperties;
        this.fragment.getViewModel().openFilter(FilterType.Model);
    }
}
