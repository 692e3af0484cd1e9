/*
 * Binds the favourites screen's tab strip and pager from its inflated ConstraintLayout root,
 * looked up once by id.
 */
package databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.pelsarix.pelsarix.R;

/** R.layout.fragment_favorites: tabs over a pager (the news tab and the favourites tab). */
public final class FragmentFavoritesBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TabLayout tabs;
    public final ViewPager2 viewPager;

    private FragmentFavoritesBinding(ConstraintLayout root) {
        this.root = root;
        this.tabs = root.findViewById(R.id.tabs);
        this.viewPager = root.findViewById(R.id.view_pager);
    }

    /**
     * Pass the root of the inflated layout; any view that is not a ConstraintLayout makes the cast
     * throw, and a missing id gives a null field.
     */
    public static FragmentFavoritesBinding bind(View view) {
        return new FragmentFavoritesBinding((ConstraintLayout) view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
