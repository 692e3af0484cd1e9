/*
 * Orders Comparables ascending with a.compareTo(b), so compare(2, 5) is negative. Null inputs fail
 * the not-null checks.
 */
package app.sort;

import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;

public final class NaturalOrderComparator implements Comparator {
    public static final NaturalOrderComparator instance = new NaturalOrderComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        Comparable a = (Comparable) obj;
        Comparable b = (Comparable) obj2;
        Intrinsics.checkNotNullParameter(a, "a");
        Intrinsics.checkNotNullParameter(b, "b");
        return a.compareTo(b);
    }

    /**
     * Returns the shared ReverseOrderComparator rather than wrapping this one. Its reversed()
     * returns this instance, so reversing twice gives back the same object.
     */
    @Override
    public final Comparator<Comparable<Object>> reversed() {
        return (Comparator<Comparable<Object>>) ReverseOrderComparator.instance;
    }
}
