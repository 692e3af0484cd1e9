/*
 * Holds the load-state views given by the caller: progress bar, retry button and label.
 */
package databinding;

import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** R.layout.projection_load_state: progress, label and retry of one end of the list. */
public final class LoadStateBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ProgressBar progress;
    public final Button retry;
    public final TextView label;

    /**
     * Arguments run root, progress, retry, label; a Button also fits the label slot, since Button
     * extends TextView.
     */
    public LoadStateBinding(ConstraintLayout root, ProgressBar progress, Button retry, TextView label) {
        this.root = root;
        this.progress = progress;
        this.retry = retry;
        this.label = label;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
