/* Alias: app.analytics.Intrinsics is the first commit's name for kotlin.jvm.internal.Intrinsics
 * (kotlin-stdlib). */
package app.analytics;

public final class Intrinsics {
    private Intrinsics() {
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}
