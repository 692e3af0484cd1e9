package productitems;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xwray.groupie.viewbinding.BindableItem;

import app.product.ProductImage;

import databinding.ItemProductImageBinding;

import imageload.RequestExtensions;

public final class ProductImageItem extends BindableItem<ViewBinding> {

    public final ProductImage productImage;

    public ProductImageItem(ProductImage productImage) {
        // Rejecting null here is what lets hashCode call productImage.hashCode() without a guard.
        Intrinsics.checkNotNullParameter(productImage, "productImage");
        this.productImage = productImage;
    }

    @Override
    public final int getLayout() {
        return 2131492944;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ProductImageItem)) {
            return false;
        }
        ProductImageItem that = (ProductImageItem) o;
        return Intrinsics.areEqual(productImage, that.productImage);
    }

    @Override
    public final int hashCode() {
        return productImage.hashCode();
    }

    @Override
    public final ViewBinding initializeViewBinding(View view) {
        // missingId tracks the lookup in progress: it starts as the caption id and switches to the
        // image id once the caption is found, so the exception names the first view that is
        // absent.
        int missingId = 2131296439;
        TextView caption = (TextView) ViewBindings.findChildViewById(view, 2131296439);
        if (caption != null) {
            missingId = 2131296568;
            ImageView image = (ImageView) ViewBindings.findChildViewById(view, 2131296568);
            if (image != null) {
                return new ItemProductImageBinding(image, caption, (ConstraintLayout) view);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void bind(ViewBinding ui, int position) {
        ItemProductImageBinding binding = (ItemProductImageBinding) ui;
        I1.a_2 request = ((com.bumptech.glide.k) com.bumptech.glide.b_2
                .c(binding.root)
                .n(productImage.url)
                .p())
                .h();
        RequestExtensions.configure((com.bumptech.glide.k) request).I(binding.image);
        // The caption is set directly, while the image arrives whenever the request completes.
        binding.caption.setText(productImage.copyright);
    }

    @Override
    public final String toString() {
        return "ProductImageItem(productImage=" + productImage + ")";
    }
}
