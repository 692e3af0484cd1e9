/* Alias: p6.j_2 is the first commit's name for kotlin.Pair: q = first, r = second. */
package p6;

import kotlin.Pair;

public final class j_2<A, B> {
    public final A q;
    public final B r;

    public j_2(A first, B second) {
        this.q = first;
        this.r = second;
    }

    public Pair<A, B> toPair() {
        return new Pair<>(q, r);
    }
}
