/*
 * Inflates R.layout.activity_main and holds its root view, which must be a FragmentContainerView.
 */
package databinding;

import android.view.LayoutInflater;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.pelsarix.pelsarix.R;

/** R.layout.activity_main: the navigation host that fills ActivityMain. */
public final class ActivityMainBinding implements ViewBinding {
    public final FragmentContainerView root;

    private ActivityMainBinding(FragmentContainerView root) {
        this.root = root;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller attaches the view; any other
        // root type throws ClassCastException.
        return new ActivityMainBinding((FragmentContainerView) inflater.inflate(R.layout.activity_main, null, false));
    }

    @Override
    public FragmentContainerView getRoot() {
        return root;
    }
}
