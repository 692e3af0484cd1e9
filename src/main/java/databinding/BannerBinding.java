/*
 * Holds the banner card's views, all handed in by the caller rather than looked up by id.
 */
package databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

/** R.layout.banner_card: the banner image in its clickable container. */
public final class BannerBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ShapeableImageView image;
    public final ConstraintLayout container;

    /**
     * No bind or inflate here: whoever builds the binding must pass the matching views in this
     * order.
     */
    public BannerBinding(ConstraintLayout root, ShapeableImageView image, ConstraintLayout container) {
        this.root = root;
        this.image = image;
        this.container = container;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
