/*
 * Callback contract that hands over the bottom-sheet search fragment so the implementer can act on
 * it.
 */
package app.search;

import com.pelsarix.pelsarix.ui.home.search.FragmentBottomSheetSearch;

public interface BottomSheetSearchConsumer {
    void applyToBottomSheetSearch(FragmentBottomSheetSearch fragmentBottomSheetSearch);
}
