package app.ui.util;

import android.content.Context;
import android.util.Pair;
import android.widget.ImageView;

import app.offering.FullProduct;
import app.product.ProductImage;
import app.sorting.SortSelector;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.util.Preconditions;
import com.facebook.GraphRequest;
import com.facebook.GraphRequestBatch;
import com.facebook.GraphResponse;
import com.google.firebase.components.OptionalProvider;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import f4.j_2$a;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashSet;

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
                    // The image is taken after sorting with selector 2. If a0 yields none,
                    // imageUrl stays null and the load is still started.
                    ProductImage image = (ProductImage) CollectionsKt.a0(CollectionsKt.u0(fullProduct.dbImages, selector));
                    if (image != null) {
                        imageUrl = image.thumbnailUrl;
                    }
                } else if (!isSmall) {
                    SortSelector selector = new SortSelector(2);
                    ProductImage image = (ProductImage) CollectionsKt.a0(CollectionsKt.u0(fullProduct.dbImages, selector));
                    if (image != null) {
                        imageUrl = image.url;
                    }
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                // Any exception while starting the load goes to D8.a_2.a.b and is swallowed, so
                // the posted task never crashes.
                try {
                    Context context = imageView.getContext();
                    Preconditions.checkNotNull(context, "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
                    ((RequestBuilder) ((RequestBuilder) Glide.get(context).requestManagerRetriever.get(context).load(imageUrl).p()).h()).into(imageView);
                    break;
                } catch (Exception e) {
                    D8.a_2.a.b(e);
                    break;
                }
            case 1:
                ArrayList pairs = (ArrayList) target;
                GraphRequestBatch requests = (GraphRequestBatch) argument;
                Intrinsics.checkNotNullParameter(requests, "$requests");
                // Per-request callbacks run first, in list order, and the batch listeners run only
                // after every request callback has finished.
                for (Pair pair : (ArrayList<Pair>) pairs) {
                    GraphRequest.Callback first = (GraphRequest.Callback) pair.first;
                    Object second = pair.second;
                    // A null response throws here, before its callback runs.
                    Intrinsics.checkNotNullExpressionValue(second, "pair.second");
                    first.onCompleted((GraphResponse) second);
                }
                for (GraphRequestBatch.Callback listener : (ArrayList<GraphRequestBatch.Callback>) requests.callbacks) {
                    listener.onBatchCompleted(requests);
                }
                return;
            case 2:
                OptionalProvider holder = (OptionalProvider) target;
                Provider value = (Provider) argument;
                // A second provide() fails before the holder is changed.
                if (holder.delegate != OptionalProvider.EMPTY_PROVIDER) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                Deferred.DeferredHandler pending = null;
                // The handler is taken and the delegate set in one locked step. The handler is
                // called only after the lock is released.
                synchronized (holder) {
                    pending = holder.handler;
                    holder.handler = null;
                    holder.delegate = value;
                }
                pending.handle(value);
                return;
            case 3:
                String key = (String) target;
                String buttonText = (String) argument;
                Intrinsics.checkNotNullParameter(buttonText, "$buttonText");
                HashSet hashSet = f2.g_2.u;
                // Passes key and buttonText on with an empty float array.
                f2.g_2.a_2.c(key, buttonText, new float[0]);
                break;
            case 4:
                Runnable task = (Runnable) target;
                x.a_2 future = ((j_2$a) argument).this$0;
                // Exactly one of s or t completes the future: s with null when the task succeeds,
                // t with the exception when it throws.
                try {
                    task.run();
                    future.s(null);
                    break;
                } catch (Exception e) {
                    future.t(e);
                    break;
                }
            // Any other kind calls c with argument as a String and false.
            default:
                Boolean bool = Boolean.FALSE;
                ((k4.p_2) target).c((String) argument, bool);
                break;
        }
    }
}
