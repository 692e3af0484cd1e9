/*
 * Holds the view holders for the four release row layouts, each wrapping a view binding that
 * onBindViewHolder fills in. The adapter builds them from the inflated layout chosen by view type.
 * The banner and load-state holders look up their required child views themselves and throw
 * NullPointerException naming the first missing id. The placeholder and product holders leave the
 * lookup to their binding's bind method.
 */
package app.releases;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.pelsarix.pelsarix.R;

import databinding.BannerBinding;
import databinding.LoadStateBinding;
import databinding.ItemPlaceholderProductBinding;
import productitems.ProductCardBinding;

public abstract class ReleaseViewHolder extends RecyclerView.ViewHolder {
    public ReleaseViewHolder(View view) {
        super(view);
    }

    public static final class BannerViewHolder extends ReleaseViewHolder {
        public final BannerBinding binding;

        public BannerViewHolder(View view) {
            super(view);
            // The image is required; without it the exception names the product_card_image
            // resource.
            ShapeableImageView imageView = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.product_card_image);
            if (imageView == null) {
                String resourceName = view.getResources().getResourceName(R.id.product_card_image);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            // The root view is passed both as root and as container; the adapter reads container
            // for the context and the click listener.
            this.binding = new BannerBinding((ConstraintLayout) view, imageView, (ConstraintLayout) view);
        }
    }

    public static final class LoadStateViewHolder extends ReleaseViewHolder {
        public final LoadStateBinding binding;

        public LoadStateViewHolder(View view) {
            super(view);
            // missingId tracks the id being checked, in the order container, error_container,
            // progress, retry, text, so the exception names the first one not found. Example: a
            // layout without progress throws with the progress resource name.
            int missingId = R.id.container;
            // The two ConstraintLayout lookups are only checked for presence; their results are
            // not kept.
            if (((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.container)) != null) {
                missingId = R.id.error_container;
                if (((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.error_container)) != null) {
                    missingId = R.id.progress;
                    ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progress);
                    if (progress != null) {
                        missingId = R.id.retry;
                        Button retry = (Button) ViewBindings.findChildViewById(view, R.id.retry);
                        if (retry != null) {
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.text);
                            if (textView != null) {
                                this.binding = new LoadStateBinding((ConstraintLayout) view, progress, retry, textView);
                                return;
                            }
                            // Reached only when text is missing, after every earlier view was
                            // found.
                            missingId = R.id.text;
                        }
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    public static final class PlaceholderViewHolder extends ReleaseViewHolder {
        public final ItemPlaceholderProductBinding binding;

        public PlaceholderViewHolder(View view) {
            super(view);
            // ItemPlaceholderProductBinding.bind does the view lookup for this holder.
            this.binding = ItemPlaceholderProductBinding.bind(view);
        }
    }

    public static final class ProductViewHolder extends ReleaseViewHolder {
        public final ProductCardBinding binding;

        public ProductViewHolder(View view) {
            super(view);
            // bind does the view lookup, as for the placeholder holder.
            this.binding = ProductCardBinding.bind(view);
        }
    }
}
