/*
 * Binds the releases screen: list, sort and layout buttons, and an empty state with its own nested
 * binding.
 */
package databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.pelsarix.pelsarix.R;

/** R.layout.fragment_releases: the release calendar's list, toggles and empty state. */
public final class FragmentReleasesBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final RecyclerView recycler;
    public final LayoutEmptyBinding empty;
    public final MaterialButton sortButton;
    public final MaterialButton layoutToggle;

    private FragmentReleasesBinding(ConstraintLayout root) {
        this.root = root;
        this.recycler = root.findViewById(R.id.recycler);
        // The child with id empty is bound as a LayoutEmptyBinding, so it must be that layout's
        // LinearLayout root or construction throws.
        this.empty = LayoutEmptyBinding.bind(root.findViewById(R.id.empty));
        this.sortButton = root.findViewById(R.id.sort_button);
        this.layoutToggle = root.findViewById(R.id.layout_toggle);
    }

    /**
     * Takes the inflated ConstraintLayout root; all four lookups run here.
     */
    public static FragmentReleasesBinding bind(View view) {
        return new FragmentReleasesBinding((ConstraintLayout) view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
