/*
 * Vertical implementation of OrientationHelper, orientation code 1, for a CarouselLayoutManager.
 * It maps the abstract padding, container-bound, margin, rect and offset operations onto y-axis
 * values read from the manager. The two adjusters clip a child RectF against a pair of overlap
 * rects along top and bottom. layoutChild places a child at a given vertical span, with its
 * horizontal extent taken from I() and o_2.D of the child plus its left and right margins.
 */
package carousel;

import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class VerticalOrientationHelper extends OrientationHelper {
    public final CarouselLayoutManager layoutManager;

    public VerticalOrientationHelper(CarouselLayoutManager layoutManager) {
        super(1);
        this.layoutManager = layoutManager;
    }

    @Override
    public final RectF createRect(float totalScrollableRange, float parentMiddle, float halfWidth, float smallItemSize) {
        float itemWidth = 0.0f;
        // Left is always 0 and parentMiddle is the right edge; halfWidth insets the top, and
        // totalScrollableRange minus halfWidth gives the bottom; smallItemSize is unused.
        return new RectF(itemWidth, halfWidth, parentMiddle, totalScrollableRange - halfWidth);
    }

    @Override
    public final float getTotalMargin(RecyclerView.p_2 layoutParams) {
        return layoutParams.topMargin + layoutParams.bottomMargin;
    }

    @Override
    public final void adjustEdgeOverlap(RectF childRect, RectF overlapLeftRect, RectF overlapRightRect) {
        // When the left rect ends at or above the right rect's top, the child bottom is floored
        // and pulled up one pixel, e.g. 80.4 becomes 79, with top clamped so height stays
        // non-negative.
        if (overlapLeftRect.bottom <= overlapRightRect.top) {
            childRect.bottom = (float)Math.floor(childRect.bottom) - 1.0f;
            childRect.top = Math.min(childRect.top, childRect.bottom);
        }

        // Independent mirror check: the top is ceiled and pushed down one pixel, e.g. 12.1 becomes
        // 14, and bottom is clamped to it.
        if (overlapLeftRect.top >= overlapRightRect.bottom) {
            childRect.top = (float)Math.ceil(childRect.top) + 1.0f;
            childRect.bottom = Math.max(childRect.top, childRect.bottom);
        }
    }

    @Override
    public final void adjustOverlap(RectF childRect, RectF overlapLeftRect, RectF overlapRightRect) {
        // When the left rect starts above the right one and reaches into it, the child top and the
        // left rect's top move down by the gap.
        if (overlapLeftRect.top < overlapRightRect.top && overlapLeftRect.bottom > overlapRightRect.top) {
            float adjustment = overlapRightRect.top - overlapLeftRect.top;
            childRect.top = childRect.top + adjustment;
            overlapLeftRect.top += adjustment;
        }

        // Runs on the left rect as possibly moved by the first block; trims the part below the
        // right rect's bottom, clamping both bottoms so neither rect inverts.
        if (overlapLeftRect.bottom > overlapRightRect.bottom && overlapLeftRect.top < overlapRightRect.bottom) {
            float adjustment = overlapLeftRect.bottom - overlapRightRect.bottom;
            childRect.bottom = Math.max(childRect.bottom - adjustment, childRect.top);
            overlapLeftRect.bottom = Math.max(overlapLeftRect.bottom - adjustment, overlapLeftRect.top);
        }
    }

    @Override
    public final int getEndAfterPadding() {
        // Both after-padding values are 0 on this axis, while getContainerStart and
        // getContainerEnd both return o.
        return 0;
    }

    @Override
    public final int getEndPadding() {
        // End padding is n minus J() from the manager.
        return this.layoutManager.n -  this.layoutManager.J();
    }

    @Override
    public final int getContainerEnd() {
        return this.layoutManager.o;
    }

    @Override
    public final int getStartAfterPadding() {
        return 0;
    }

    @Override
    public final int getStartPadding() {
        return this.layoutManager.I();
    }

    @Override
    public final int getContainerStart() {
        return this.layoutManager.o;
    }

    @Override
    public final void layoutChild(View child, int top, int bottom) {
        var layoutManager = this.layoutManager;
        int left = layoutManager.I();
        var layoutParams = (RecyclerView.p_2)child.getLayoutParams();
        // Right edge adds the horizontal margins so the laid-out box includes them.
        int right = RecyclerView.o_2.D(child) + layoutParams.leftMargin + layoutParams.rightMargin + left;
        RecyclerView.o_2.S(child, left, top, right, bottom);
    }

    @Override
    public final void offsetChild(View view, Rect child, float translateY, float yOffset) {
        // Moves the view by the target minus child.top plus translation, truncated to int, e.g.
        // target 40, top 10, translation 5 moves it 25 px down.
        view.offsetTopAndBottom((int)(yOffset - (child.top + translateY)));
    }
}
