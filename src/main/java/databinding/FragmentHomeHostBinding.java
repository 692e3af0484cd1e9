/*
 * Binds the home host's toolbar and bottom navigation, found by id under its LinearLayout root.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pelsarix.pelsarix.R;

/** R.layout.fragment_home_host: toolbar, the tabs' navigation host and the bottom navigation. */
public final class FragmentHomeHostBinding implements ViewBinding {
    public final LinearLayout root;
    public final MaterialToolbar toolbar;
    public final BottomNavigationView bottomNav;

    /**
     * Only toolbar and bottom_nav are looked up; other children of the layout are reached through
     * root.
     */
    private FragmentHomeHostBinding(LinearLayout root) {
        this.root = root;
        this.toolbar = root.findViewById(R.id.toolbar);
        this.bottomNav = root.findViewById(R.id.bottom_nav);
    }

    /**
     * Takes the inflated root; a view of another type throws ClassCastException.
     */
    public static FragmentHomeHostBinding bind(View view) {
        return new FragmentHomeHostBinding((LinearLayout) view);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
