/* Alias: Z3.b_2 is the first commit's name for androidx.viewbinding.ViewBindings: n = findChildViewById. */
package Z3;

import android.view.View;

import androidx.viewbinding.ViewBindings;

public final class b_2 {
    private b_2() {
    }

    public static <T extends View> T n(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
