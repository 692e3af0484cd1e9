/*
 * Binds the empty state's reload button under its LinearLayout root.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;
import com.pelsarix.pelsarix.R;

import androidx.viewbinding.ViewBinding;

/** R.layout.layout_empty: the no-content message with its reload button. */
public final class LayoutEmptyBinding implements ViewBinding {
    public final LinearLayout root;
    public final MaterialButton button;

    private LayoutEmptyBinding(LinearLayout root) {
        this.root = root;
        this.button = root.findViewById(R.id.button);
    }

    /**
     * Also used by FragmentReleasesBinding for its nested empty view, so that view must be this
     * layout's LinearLayout root; the button is found once by id.
     */
    public static LayoutEmptyBinding bind(View view) {
        return new LayoutEmptyBinding((LinearLayout) view);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
