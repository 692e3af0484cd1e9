/*
 * Watches a view's bounds and, whenever any of its four edges moved between layout passes, posts
 * an IndexedRunnable built with code 3 and the held CarouselLayoutManager onto that view's message
 * queue, so the work runs after the current layout finishes.
 */
package carousel;

import android.view.View;

import com.google.android.material.carousel.CarouselLayoutManager;

import runnables.IndexedRunnable;

public final class CarouselLayoutChangeListener implements View.OnLayoutChangeListener {
    public final CarouselLayoutManager layoutManager;

    public CarouselLayoutChangeListener(CarouselLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public final void onLayoutChange(
            final View v,
            int left,
            int top,
            int right,
            int bottom,
            int oldLeft,
            int oldTop,
            int oldRight,
            int oldBottom) {
        var layoutManager = this.layoutManager;
        // A layout pass that leaves all four edges where they were posts nothing, so repeated
        // identical layouts queue no extra runnables.
        if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
            v.post(new IndexedRunnable(3, layoutManager));
        }
    }
}
