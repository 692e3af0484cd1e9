/*
 * Navigation targets; SelectTab is a value type whose equality, hash and text all come from its
 * item id alone.
 */
package com.pelsarix.pelsarix.ui.home.host;

public abstract class NavigationDestination {

    /** Selects the bottom navigation's tab whose menu item id is item. */
    public static final class SelectTab extends NavigationDestination {
        public final int item;

        public SelectTab(int item) {
            this.item = item;
        }

        @Override
        public final String toString() {
            return "SelectTab(item=" + item + ")";
        }

        @Override
        public final int hashCode() {
            // Integer.hashCode returns the value itself. So SelectTab(7) hashes to 7, prints as
            // SelectTab(item=7) and equals any other SelectTab(7).
            return Integer.hashCode(item);
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof SelectTab)) {
                return false;
            }
            return item == ((SelectTab) other).item;
        }
    }
}
