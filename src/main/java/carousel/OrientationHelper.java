/*
 * Abstract base that splits carousel layout math by axis. Subclasses supply padding and container
 * bounds, total margins, child placement and offsetting, rect construction and overlap clipping
 * along their own axis. orientation holds a fixed code given at construction, 0 from the
 * horizontal helper and 1 from the vertical helper.
 */
package carousel;

import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class OrientationHelper {
    public abstract float getTotalMargin(RecyclerView.p_2 layoutParams);

    public abstract int getStartPadding();
    public abstract int getStartAfterPadding();
    public abstract int getContainerStart();
    public abstract int getEndPadding();
    public abstract int getEndAfterPadding();
    public abstract int getContainerEnd();

    public abstract void layoutChild(View child, int start, int end);

    public abstract void offsetChild(View view, Rect bounds, float translation, float target);

    public abstract RectF createRect(float height, float width, float verticalInset, float horizontalInset);

    public abstract void adjustOverlap(RectF childRect, RectF overlapLeftRect, RectF overlapRightRect);

    public abstract void adjustEdgeOverlap(RectF childRect, RectF overlapLeftRect, RectF overlapRightRect);

    /**
     * Final and set once in the constructor, so a helper never switches axis.
     */
    public final int orientation;

    public OrientationHelper(int orientation) {
        this.orientation = orientation;
    }
}
