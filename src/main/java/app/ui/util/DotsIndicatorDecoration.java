/*
 * Draws one line segment per adapter item along the bottom of a RecyclerView, with an active
 * segment that slides toward the next one as the current item scrolls away. The constructor fixes
 * the colors, the stroke cap and a density-scaled stroke width. On each draw, e recomputes the
 * segment length from the parent width and the item count and stores it in a not-null delegate. It
 * then paints every segment in the inactive color and overlays the active color.
 * getIndicatorItemLength reads that delegate, so it only works after e has stored a length.
 */
package app.ui.util;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.CallableReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.NotNullVar;
import kotlin.reflect.KProperty;

public final class DotsIndicatorDecoration extends RecyclerView.ItemDecoration {
    public final int activeColor;
    public final int bottomMargin;
    public final float edgePadding;
    /**
     * NotNullVar has no initial value, so reading it before e sets it throws
     * IllegalStateException.
     */
    public final NotNullVar indicatorItemLength;
    public final int inactiveColor;
    public final AccelerateDecelerateInterpolator interpolator;
    public final Paint paint;
    public final float spacing;
    /**
     * Property metadata passed as the key to every get and set on the delegate.
     */
    public static final KProperty<Object>[] $$delegatedProperties = new KProperty[]{Reflection.factory.mutableProperty1(new MutablePropertyReference1Impl(CallableReference.NoReceiver.INSTANCE, DotsIndicatorDecoration.class, "mIndicatorItemLength", "getMIndicatorItemLength()F", 0))};
    /**
     * System display density, read once at class load and used to turn dp values into pixels.
     */
    public static final float density = Resources.getSystem().getDisplayMetrics().density;

    public DotsIndicatorDecoration(int activeColor, int inactiveColor, Paint.Cap paintCapMode) {
        super();

        Intrinsics.checkNotNullParameter(paintCapMode, "paintCapMode");
        this.activeColor = activeColor;
        this.inactiveColor = inactiveColor;
        // density times 0 is 0, so the bottom margin, edge padding and spacing all start at zero
        // and the segments touch end to end.
        float zeroLength = density * 0;
        this.bottomMargin = (int) zeroLength;
        this.indicatorItemLength = new NotNullVar();
        this.edgePadding = zeroLength;
        this.spacing = zeroLength;
        this.interpolator = new AccelerateDecelerateInterpolator();
        Paint paint = new Paint();
        this.paint = paint;
        paint.setStrokeCap(paintCapMode);
        // The stroke is 9 dp thick, for example 18 px at density 2.0.
        paint.setStrokeWidth(9.0f * density);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");


        super.getItemOffsets(outRect, view, parent, state);
        // bottomMargin is 0, so items get no extra space below them.
        outRect.bottom = this.bottomMargin;
    }

    @Override
    public void e(Canvas c, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(c, "c");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        RecyclerView.Adapter<?> adapter = parent.getAdapter();

        Intrinsics.checkNotNull(adapter);
        int itemCount = adapter.getItemCount();
        // With zero or one item there is nothing to indicate, so nothing is drawn.
        if (itemCount <= 1) {
            return;
        }
        if (itemCount <= 0) {
            throw new IllegalArgumentException("Invalid Value");
        }
        // Available width split evenly: a 1080 px parent with 4 items, no padding and no spacing
        // gives 270 px per segment, and a negative result is clamped to 0.
        float width = ((parent.getWidth() - (this.edgePadding * 2)) - ((itemCount - 1) * this.spacing)) / itemCount;
        if (width < 0.0f) {
            width = 0.0f;
        }
        KProperty<Object> property = $$delegatedProperties[0];

        this.indicatorItemLength.setValue(this, property, Float.valueOf(width));
        // A zero length, for example from a parent of width 0, skips all drawing.
        if (getIndicatorItemLength() == 0.0f) {
            return;
        }
        float startX = this.edgePadding + 0.0f;
        // Lines are drawn at the parent height minus half the bottom margin, which is the bottom
        // edge while the margin is 0.
        float height = parent.getHeight() - (this.bottomMargin / 2.0f);
        // inactive segments for every item
        Paint paint = this.paint;
        paint.setColor(this.inactiveColor);
        float step = getIndicatorItemLength() + this.spacing;
        float x = startX;
        // Segment i starts at startX + i * step.
        for (int index = 0; index < itemCount; index++) {
            c.drawLine(x, height, x + getIndicatorItemLength(), height, this.paint);
            x += step;
        }
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) parent.getLayoutManager();
        Intrinsics.checkNotNull(linearLayoutManager);
        int position = linearLayoutManager.U0();
        // -1 from the layout manager leaves only the inactive segments drawn.
        if (position == -1) {
            return;
        }
        View itemView = linearLayoutManager.r(position);
        Intrinsics.checkNotNull(itemView);
        int left = itemView.getLeft();
        int itemWidth = itemView.getWidth();
        // scroll progress of the current item, used to move the active segment towards the next one
        float interpolation = this.interpolator.getInterpolation((float) (left * (-1)) / itemWidth);
        this.paint.setColor(this.activeColor);
        float activeStep = this.spacing + getIndicatorItemLength();
        // With no scroll progress, the whole active segment sits on the current position.
        if (interpolation == 0.0f) {
            float activeX = (position * activeStep) + startX;
            c.drawLine(activeX, height, activeX + getIndicatorItemLength(), height, this.paint);
            return;
        }
        float activeX = (position * activeStep) + startX;
        float progressLength = interpolation * getIndicatorItemLength();
        // The current segment loses progressLength from its left while the next one gains the same
        // amount from its left. With length 270 and progress 0.5, each draws 135 px, so the active
        // length stays one segment.
        c.drawLine(activeX + progressLength, height, activeX + getIndicatorItemLength(), height, this.paint);
        // The last item has no following segment to grow into.
        if (position < itemCount - 1) {
            float nextX = activeX + activeStep;
            c.drawLine(nextX, height, nextX + progressLength, height, this.paint);
        }
    }

    /**
     * Throws if called before e has set the length.
     */
    public final float getIndicatorItemLength() {
        KProperty<Object> property = $$delegatedProperties[0];
        return ((Float) this.indicatorItemLength.getValue(this, property)).floatValue();
    }
}
