/*
 * Callback contract that hands over the search fragment so the implementer can act on it.
 */
package app.search;

import com.pelsarix.pelsarix.ui.home.search.FragmentSearch;

public interface SearchConsumer {
    void applyToSearch(FragmentSearch fragmentSearch);
}
