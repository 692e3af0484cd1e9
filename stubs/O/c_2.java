/* Alias: O.c_2 is the first commit's name for androidx.core.os.BundleKt: a = bundleOf (of p6.j_2 pairs). */
package O;

import android.os.Bundle;

import androidx.core.os.BundleKt;

import kotlin.Pair;

import p6.j_2;

public final class c_2 {
    private c_2() {
    }

    @SafeVarargs
    public static Bundle a(j_2<String, ?>... pairs) {
        @SuppressWarnings("unchecked")
        Pair<String, ?>[] kotlinPairs = new Pair[pairs.length];
        for (int i = 0; i < pairs.length; i++) {
            kotlinPairs[i] = pairs[i].toPair();
        }
        return BundleKt.bundleOf(kotlinPairs);
    }
}
