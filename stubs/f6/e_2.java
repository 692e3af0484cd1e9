/* Alias: f6.e_2 is the first commit's name for Hilt's FragmentComponentManager: a() is its component,
 * static c its findActivity. */
package f6;

import android.content.Context;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public class e_2 extends FragmentComponentManager {
    public e_2(Fragment fragment) {
        super(fragment);
    }

    public Object a() {
        return generatedComponent();
    }

    public static Context c(Context context) {
        return FragmentComponentManager.findActivity(context);
    }
}
