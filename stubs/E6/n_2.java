/* Alias: E6.n_2 is the first commit's name for kotlin.jvm.internal.Intrinsics: c = checkNotNull. */
package E6;

public final class n_2 {
    private n_2() {
    }

    public static void c(Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value);
    }
}
