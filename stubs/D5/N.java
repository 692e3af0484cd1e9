/* Alias: D5.N is the first commit's name for dagger.hilt.internal.Preconditions: h = checkState. */
package D5;

import dagger.hilt.internal.Preconditions;

public final class N {
    private N() {
    }

    public static void h(boolean expression, String message) {
        Preconditions.checkState(expression, message);
    }
}
