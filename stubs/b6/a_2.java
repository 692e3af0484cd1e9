/* Alias: b6.a_2 is the first commit's name for Hilt's FragmentGetContextFix: a = isFragmentGetContextFixDisabled. */
package b6;

import android.content.Context;

import dagger.hilt.android.flags.FragmentGetContextFix;

public final class a_2 {
    private a_2() {
    }

    public static boolean a(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }
}
