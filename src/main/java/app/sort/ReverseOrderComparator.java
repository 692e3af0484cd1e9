/*
 * Orders Comparables descending by calling b.compareTo(a), so compare(2, 5) is positive and larger
 * values sort first. Nulls fail the not-null checks.
 */
package app.sort;

import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;

public final class ReverseOrderComparator implements Comparator {
    public static final ReverseOrderComparator instance = new ReverseOrderComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        Comparable a = (Comparable) obj;
        Comparable b = (Comparable) obj2;
        Intrinsics.checkNotNullParameter(a, "a");
        Intrinsics.checkNotNullParameter(b, "b");
        return b.compareTo(a);
    }

    /**
     * Hands back NaturalOrderComparator.instance, the counterpart whose reversed() returns this
     * one, so no new comparator is built.
     */
    @Override
    public final Comparator<Comparable<Object>> reversed() {
        return (Comparator<Comparable<Object>>) NaturalOrderComparator.instance;
    }
}
