/*
 * Three-argument function that pairs the filter selections with the query string and ignores the
 * third argument. INSTANCE is shared because the function keeps no state.
 */
package app.search;

import com.pelsarix.pelsarix.ui.home.search.FilterSelections;

import app.analytics.Lambda;
import functions.Function3;
import stdlib.Pair;

public final class FilterPairFactory extends Lambda implements Function3 {
    public static final FilterPairFactory INSTANCE = new FilterPairFactory();

    @Override // functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        return new Pair((FilterSelections) obj, (String) obj2);
    }
}
