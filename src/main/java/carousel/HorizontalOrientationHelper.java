/*
 * Horizontal implementation of OrientationHelper, orientation code 0, for a CarouselLayoutManager.
 * It maps the abstract padding, container-bound, margin, rect and offset operations onto x-axis
 * values read from the manager. The two adjusters clip a child RectF against a pair of overlap
 * rects along left and right. layoutChild places a child at a given horizontal span, with its
 * vertical extent taken from K() and o_2.C of the child plus its top and bottom margins.
 */
package carousel;

import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class HorizontalOrientationHelper extends OrientationHelper {
    public final CarouselLayoutManager layoutManager;

    public HorizontalOrientationHelper(CarouselLayoutManager layoutManager) {
        super(0);
        this.layoutManager = layoutManager;
    }

    @Override
    public final RectF createRect(float start, float end, float topOffset, float widthWithMargin) {
        // Arguments are not placed in their named order: widthWithMargin becomes left, end minus
        // widthWithMargin becomes right, start becomes bottom, top is 0, and topOffset is unused.
        return new RectF(widthWithMargin, 0.0f, end - widthWithMargin, start);
    }

    @Override
    public final float getTotalMargin(RecyclerView.p_2 layoutParams) {
        return layoutParams.rightMargin + layoutParams.leftMargin;
    }

    @Override
    public final void adjustEdgeOverlap(RectF childRect, RectF overlapLeftRect, RectF overlapRightRect) {
        // When the left overlap rect ends at or before the right one begins, the child's right
        // edge is floored and pulled in one more pixel, e.g. 100.6 becomes 99; left is then
        // clamped so the rect never inverts.
        if (overlapLeftRect.right <= overlapRightRect.left) {
            childRect.right = (float)Math.floor(childRect.right) - 1.0f;
            childRect.left = Math.min(childRect.left, childRect.right);
        }

        // Mirror case, checked independently of the first: the left edge is ceiled and pushed in
        // one pixel, e.g. 20.2 becomes 22, and right is clamped to keep the width non-negative.
        if (overlapLeftRect.left >= overlapRightRect.right) {
            childRect.left = (float)Math.ceil(childRect.left) + 1.0f;
            childRect.right = Math.max(childRect.left, childRect.right);
        }
    }

    @Override
    public final void adjustOverlap(RectF childRect, RectF overlapLeftRect, RectF overlapRightRect) {
        // If the left rect starts before the right rect's left edge and crosses it, both the child
        // and the left rect move their left edges right by the gap, e.g. 10 against 30 shifts both
        // by 20.
        if (overlapLeftRect.left < overlapRightRect.left && overlapLeftRect.right > overlapRightRect.left) {
            float adjustment = overlapRightRect.left - overlapLeftRect.left;
            childRect.left += adjustment;
            overlapLeftRect.left += adjustment;
        }

        // Uses the left rect as already updated above; trims whatever reaches past the right
        // rect's right edge, clamping so neither rect gets negative width.
        if (overlapLeftRect.right > overlapRightRect.right && overlapLeftRect.left < overlapRightRect.right) {
            float adjustment = overlapLeftRect.right - overlapRightRect.right;
            childRect.right = Math.max(childRect.right - adjustment, childRect.left);
            overlapLeftRect.right = Math.max(overlapLeftRect.right - adjustment, overlapLeftRect.left);
        }
    }

    @Override
    public final int getEndAfterPadding() {
        return this.layoutManager.K();
    }

    @Override
    public final int getEndPadding() {
        return this.layoutManager.n;
    }

    @Override
    public final int getContainerEnd() {
        CarouselLayoutManager layoutManager = this.layoutManager;
        // Y0 selects between 0 and n, and getStartAfterPadding below makes the opposite choice, so
        // one of the pair is always 0 and the other n.
        return layoutManager.Y0() ? 0 : layoutManager.n;
    }

    @Override
    public final int getStartAfterPadding() {
        CarouselLayoutManager layoutManager = this.layoutManager;
        return layoutManager.Y0() ? layoutManager.n : 0;
    }

    @Override
    public final int getStartPadding() {
        return 0;
    }

    @Override
    public final int getContainerStart() {
        RecyclerView.o_2 layoutManager = this.layoutManager;
        return layoutManager.o - layoutManager.H();
    }

    @Override
    public final void layoutChild(View child, int left, int right) {
        var layoutManager = this.layoutManager;
        int top = layoutManager.K();
        var layoutParams = (RecyclerView.p_2)child.getLayoutParams();
        // The child's top sits at K(); its bottom adds the vertical margins so the laid-out box
        // includes them.
        int bottom = RecyclerView.o_2.C(child) + layoutParams.topMargin + layoutParams.bottomMargin + top;
        RecyclerView.o_2.S(child, left, top, right, bottom);
    }

    @Override
    public final void offsetChild(View view, Rect child, float translateX, float xOffset) {
        // Shifts the view by the target minus its current position (child.left plus translation),
        // truncated to int, e.g. target 50, left 30, translation 5 moves it 15 px right.
        view.offsetLeftAndRight((int)(xOffset - (child.left + translateX)));
    }
}
