/*
 * A smooth scroller tied to one CarouselLayoutManager. It forwards the direction lookup for a
 * target position to the manager. It also computes a scroll distance for a target view along one
 * axis at a time. h and i share one formula, the manager's p minus U0 of the view's adapter
 * position. Each returns it only under one outcome of X0 and returns 0 under the other, so for a
 * given manager state at most one of the two is nonzero.
 */
package carousel;

import android.content.Context;
import android.graphics.PointF;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.t_2;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselSmoothScroller extends t_2 {
    public final CarouselLayoutManager layoutManager;

    public CarouselSmoothScroller(CarouselLayoutManager layoutManager, Context context) {
        super(context);
        this.layoutManager = layoutManager;
    }

    @Override
    public final PointF a(int targetPosition) {
        return this.layoutManager.a(targetPosition);
    }

    @Override
    public final int h(View targetView, int snapPreference) {
        var layoutManager = this.layoutManager;
        // With u null no offset is computed and the distance is 0; snapPreference is never read.
        if (layoutManager.u != null && layoutManager.X0()) {
            int position = RecyclerView.o_2.L(targetView);
            float targetOffset = layoutManager.U0(position, layoutManager.T0(position));
            // The float difference is truncated toward zero by the cast, e.g. p 300 and a target
            // offset of 120.7 give 179.
            return (int)(layoutManager.p - targetOffset);
        } else {
            return 0;
        }
    }

    @Override
    public final int i(View targetView, int snapPreference) {
        var layoutManager = this.layoutManager;
        // Same calculation as h, taken only when X0 is false.
        if (layoutManager.u != null && !layoutManager.X0()) {
            int position = RecyclerView.o_2.L(targetView);
            float targetOffset = layoutManager.U0(position, layoutManager.T0(position));
            return (int)(layoutManager.p - targetOffset);
        } else {
            return 0;
        }
    }
}
