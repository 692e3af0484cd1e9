/* Alias: e6.a_2 is the first commit's name for Hilt's DefaultViewModelFactories: a = getFragmentFactory. */
package e6;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.X_2;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public final class a_2 {
    private a_2() {
    }

    public static X_2 a(Fragment fragment, ViewModelProvider.Factory delegate) {
        return new X_2(DefaultViewModelFactories.getFragmentFactory(fragment, delegate));
    }
}
