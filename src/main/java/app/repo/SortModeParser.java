/*
 * Parses a stored name into a ReleaseSortMode with valueOf, giving ReleaseAt for null. An unknown
 * name throws IllegalArgumentException.
 */
package app.repo;

import app.product.ReleaseSortMode;
import kotlin.jvm.functions.Function1;

public final class SortModeParser implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        return str != null ? ReleaseSortMode.valueOf(str) : ReleaseSortMode.ReleaseAt;
    }
}
