package app.ui.util;

import android.content.Context;
import android.widget.ImageView;

import app.offering.FullProduct;
import app.product.ProductImage;
import app.sorting.SortSelector;

import com.bumptech.glide.Glide;
import com.bumptech.glide.util.Preconditions;


import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;


/**
 * One Runnable serves several unrelated tasks. kind selects the branch and fixes what types target
 * and argument must have, and a mismatch throws ClassCastException.
 */
public final class DeferredTask implements Runnable {
    public final Object target;
    public final int kind;
    public final Object argument;

    public DeferredTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object argument = this.argument;
        Object target = this.target;
        switch (kind) {
            case 0:
                ImageView imageView = (ImageView) target;
                // narrow views get the thumbnail, wider ones the full image
                boolean isSmall = imageView.getMeasuredWidth() < 700;
                FullProduct fullProduct = (FullProduct) argument;
                String imageUrl = null;
                if (isSmall) {
                    SortSelector selector = new SortSelector(2);
                    // The first image after sorting with selector 2 is taken. If there is none,
                    // imageUrl stays null and the load is still started.
                    ProductImage image = (ProductImage) CollectionsKt.firstOrNull(CollectionsKt.sortedWith(fullProduct.dbImages, selector));
                    if (image != null) {
                        imageUrl = image.thumbnailUrl;
                    }
                } else if (!isSmall) {
                    SortSelector selector = new SortSelector(2);
                    ProductImage image = (ProductImage) CollectionsKt.firstOrNull(CollectionsKt.sortedWith(fullProduct.dbImages, selector));
                    if (image != null) {
                        imageUrl = image.url;
                    }
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                // Any exception while starting the load is logged and swallowed, so
                // the posted task never crashes.
                try {
                    Context context = imageView.getContext();
                    Preconditions.checkNotNull(context, "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
                    Glide.get(context).getRequestManagerRetriever().get(context).load(imageUrl).into(imageView);
                    break;
                } catch (Exception e) {
                    timber.log.Timber.e(e);
                    break;
                }
            // The other kinds were library tasks merged in (Facebook, Firebase, futures).
            default:
                break;
        }
    }
}
