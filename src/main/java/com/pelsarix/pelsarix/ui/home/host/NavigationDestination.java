package com.pelsarix.pelsarix.ui.home.host;

public abstract class NavigationDestination {

    public static final class BottomNavigation extends NavigationDestination {

        // The destination is always 0
        @Override
        public final String toString() {
            // Every instance is equal to every other and hashes to 0, so the class carries no
            // state.
            return "BottomNavigation(destination=0)";
        }

        @Override
        public final int hashCode() {
            return Integer.hashCode(0);
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof BottomNavigation)) {
                return false;
            }
            return true;
        }
    }
}
