/*
 * Builds and shows long-duration Snackbars anchored to an ancestor of a given view. buildSnackbar
 * walks up the hierarchy to choose the parent. It pins the bar to the bottom with resource margins
 * and allows up to five lines of text. showSnackbar adds a background color and a click listener
 * before showing the bar, and showSnackbarRes first resolves a string resource. The static
 * showSnackbarRes overload reaches the instance methods through INSTANCE.
 */
package app.ui.util;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.releases.ReleasesClickListener;

import com.google.android.material.snackbar.Snackbar;

import kotlin.jvm.internal.Intrinsics;

public final class SnackbarHelper {
    public static final SnackbarHelper INSTANCE = new SnackbarHelper();

    public static Snackbar buildSnackbar(View view, String str) {
        Intrinsics.checkNotNullParameter(view, "rootView");
        Intrinsics.checkNotNullParameter(str, "text");
        // walk up to a CoordinatorLayout or the content frame, keeping the last FrameLayout as fallback
        ViewGroup viewGroup = null;
        View current = view;
        do {
            // A CoordinatorLayout or the content frame stops the walk at once, while any other
            // FrameLayout only replaces the fallback and the climb goes on.
            if (!(current instanceof CoordinatorLayout)) {
                if (current instanceof FrameLayout) {
                    if (current.getId() == android.R.id.content) {
                        viewGroup = (ViewGroup) current;
                        break;
                    }
                    viewGroup = (ViewGroup) current;
                }
            } else {
                viewGroup = (ViewGroup) current;
                break;
            }
            ViewParent parent = current.getParent();
            current = parent instanceof View ? (View) parent : null;
        } while (current != null);
        // Reached only when no FrameLayout or CoordinatorLayout lies between the view and the
        // root.
        if (viewGroup == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }
        Snackbar snackbar = Snackbar.make(viewGroup, str, Snackbar.LENGTH_LONG);
        View snackbarView = snackbar.getView();
        ViewGroup.LayoutParams layoutParams = snackbarView.getLayoutParams();
        // When the bar's layout params are not CoordinatorLayout ones, gravity and margins are
        // left as Snackbar set them.
        CoordinatorLayout.LayoutParams coordinatorParams = layoutParams instanceof CoordinatorLayout.LayoutParams ? (CoordinatorLayout.LayoutParams) layoutParams : null;
        Resources resources = view.getContext().getResources();
        int dimensionPixelSize = resources.getDimensionPixelSize(com.pelsarix.pelsarix.R.dimen.snackbar_margin);
        if (coordinatorParams != null) {
            // 80 is Gravity.BOTTOM; the side margins come from snackbar_margin and the bottom
            // margin from snackbar_margin_bottom.
            coordinatorParams.gravity = 80;
            coordinatorParams.setMargins(dimensionPixelSize, 0, dimensionPixelSize, resources.getDimensionPixelSize(com.pelsarix.pelsarix.R.dimen.snackbar_margin_bottom));
            snackbarView.setLayoutParams(coordinatorParams);
        }
        TextView textView = (TextView) snackbarView.findViewById(com.google.android.material.R.id.snackbar_text);
        textView.setMaxLines(5);
        return snackbar;
    }

    public final void showSnackbarRes(View view, int messageRes) {
        Intrinsics.checkNotNullParameter(view, "rootView");
        String string = view.getContext().getString(messageRes);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        showSnackbar(view, string);
    }

    /** showSnackbarRes for callers that name the class rather than INSTANCE. */
    public static void showSnackbarRes(View view, Integer messageRes) {
        // Unboxing throws NullPointerException when messageRes is null.
        INSTANCE.showSnackbarRes(view, messageRes.intValue());
    }

    public final void showSnackbar(View view, String str) {
        Intrinsics.checkNotNullParameter(view, "rootView");
        Intrinsics.checkNotNullParameter(str, "text");
        Snackbar snackbar = buildSnackbar(view, str);
        int color = snackbar.getContext().getColor(com.pelsarix.pelsarix.R.color.snackbar_background);
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(color);
        // Tapping the bar runs ReleasesClickListener with kind 2 and this snackbar.
        snackbarView.setOnClickListener(new ReleasesClickListener(2, snackbar));
        snackbar.show();
    }
}
