/* Alias: E6.n_2 is the first commit's name for kotlin.jvm.internal.Intrinsics: a = areEqual, c = checkNotNull. */
package E6;

import kotlin.jvm.internal.Intrinsics;

public final class n_2 {
    private n_2() {
    }

    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void c(Object value) {
        Intrinsics.checkNotNull(value);
    }
}
