/*
 * RecyclerView decoration that reserves gaps between items placed by a FlexboxLayoutManager and
 * paints them, each gap sized by the divider's intrinsic width or height. getItemOffsets chooses
 * which sides of an item's rect get an inset, from the dividerMode bits, the manager's c1() and t
 * flags, its p value and its line data. d then draws a matching strip beside every attached child
 * for each enabled bit. The layout manager must be a FlexboxLayoutManager, and divider must be
 * non-null whenever a bit is set.
 */
package flexbox.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxHelper;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.ArrayList;

public final class FlexboxItemDecoration extends RecyclerView.ItemDecoration {

    public static final int[] ATTRS = {android.R.attr.listDivider};

    /**
     * Its intrinsic width sizes the left and right insets and the bit-2 strips; its intrinsic
     * height sizes the top and bottom insets and the bit-1 strips.
     */
    public Drawable divider;
    // bit 1 enables horizontal dividers, bit 2 vertical ones
    public int dividerMode;

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        int i = -1;
        recyclerView.getClass();
        RecyclerView.ViewHolder viewHolder = RecyclerView.N(view);
        if (viewHolder != null) {
            RecyclerView ownerRecyclerView = viewHolder.r;
            int adapterPosition = ownerRecyclerView != null ? ownerRecyclerView.K(viewHolder) : -1;
            i = adapterPosition;
        }
        // the first item gets no divider
        if (i == 0) {
            return;
        }
        if ((this.dividerMode & 1) > 0 || (this.dividerMode & 2) > 0) {
            FlexboxLayoutManager flexboxLayoutManager = (FlexboxLayoutManager) recyclerView.getLayoutManager();
            flexboxLayoutManager.getClass();
            // Collects the entries of v whose d is nonzero; only the size of this list and the l
            // of its last entry are read below.
            ArrayList arrayList = new ArrayList(flexboxLayoutManager.v.size());
            for (FlexLine flexLine : flexboxLayoutManager.v) {
                if (flexLine.d != 0) {
                    arrayList.add(flexLine);
                }
            }
            int flexDirection = flexboxLayoutManager.p;
            FlexboxHelper flexboxHelper = flexboxLayoutManager.w;
            int lineIndex = flexboxHelper.c[i];
            if ((lineIndex == -1 || lineIndex >= flexboxLayoutManager.v.size() || flexboxLayoutManager.v.get(lineIndex).k != i) && i != 0 && (arrayList.size() == 0 || ((FlexLine) arrayList.get(arrayList.size() - 1)).l != i - 1)) {
                // When c1() holds, only left or right is set, with t picking right; otherwise only
                // top or bottom is set, with p equal to 3 picking bottom.
                if (flexboxLayoutManager.c1()) {
                    if ((this.dividerMode & 2) > 0) {
                        if (flexboxLayoutManager.t) {
                            rect.right = this.divider.getIntrinsicWidth();
                            rect.left = 0;
                        } else {
                            rect.left = this.divider.getIntrinsicWidth();
                            rect.right = 0;
                        }
                    } else {
                        rect.left = 0;
                        rect.right = 0;
                    }
                } else if ((this.dividerMode & 1) > 0) {
                    if (flexDirection == 3) {
                        rect.bottom = this.divider.getIntrinsicHeight();
                        rect.top = 0;
                    } else {
                        rect.top = this.divider.getIntrinsicHeight();
                        rect.bottom = 0;
                    }
                } else {
                    rect.top = 0;
                    rect.bottom = 0;
                }
            }
            // The second block sets the other axis for items whose c entry is not 0, on top of the
            // first block's result. With c1() false, both bits on, p not 3 and t false, the rect
            // ends as left = width, top = height, right = bottom = 0.
            if (arrayList.size() != 0 && flexboxHelper.c[i] != 0) {
                if (flexboxLayoutManager.c1()) {
                    if ((this.dividerMode & 1) > 0) {
                        rect.top = this.divider.getIntrinsicHeight();
                        rect.bottom = 0;
                        return;
                    } else {
                        rect.top = 0;
                        rect.bottom = 0;
                        return;
                    }
                }
                if ((this.dividerMode & 2) > 0) {
                    if (flexboxLayoutManager.t) {
                        rect.right = this.divider.getIntrinsicWidth();
                        rect.left = 0;
                        return;
                    } else {
                        rect.left = this.divider.getIntrinsicWidth();
                        rect.right = 0;
                        return;
                    }
                }
                return;
            }
            // Reaching here leaves rect as the caller passed it or as the first block set it.
            return;
        }
        rect.set(0, 0, 0, 0);
    }

    @Override
    public final void d(Canvas canvas, RecyclerView recyclerView) {
        // Bit 1 pass: each attached child gets a strip as tall as the divider, placed above its
        // top margin, or below its bottom margin when p is 3, spanning the child's width including
        // margins.
        if ((this.dividerMode & 1) > 0) {
            FlexboxLayoutManager flexboxLayoutManager = (FlexboxLayoutManager) recyclerView.getLayoutManager();
            int flexDirection = flexboxLayoutManager.p;
            int left = recyclerView.getLeft() - recyclerView.getPaddingLeft();
            int right = recyclerView.getPaddingRight() + recyclerView.getRight();
            int childCount = recyclerView.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childAt = recyclerView.getChildAt(i);
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) childAt.getLayoutParams();
                int bottom;
                int top;
                if (flexDirection == 3) {
                    top = childAt.getBottom() + layoutParams.bottomMargin;
                    bottom = this.divider.getIntrinsicHeight() + top;
                } else {
                    bottom = childAt.getTop() - layoutParams.topMargin;
                    top = bottom - this.divider.getIntrinsicHeight();
                }
                int right2;
                int left2;
                // When c1() holds, the strip extends by the divider width past one side, the right
                // when t is set and the left otherwise, but never past the right or left limit.
                if (flexboxLayoutManager.c1()) {
                    if (flexboxLayoutManager.t) {
                        left2 = childAt.getRight() + layoutParams.rightMargin;
                        right2 = Math.min(this.divider.getIntrinsicWidth() + left2, right);
                        // left2 is reassigned after right2 is computed, so the strip starts at the
                        // child's left margin edge. Example: a child from 100 to 200 with no
                        // margins, a 4 px divider and a right limit of 500 draws from 100 to 204.
                        left2 = childAt.getLeft() - layoutParams.leftMargin;
                    } else {
                        left2 = Math.max(childAt.getLeft() - layoutParams.leftMargin - this.divider.getIntrinsicWidth(), left);
                        right2 = childAt.getRight() + layoutParams.rightMargin;
                    }
                } else {
                    left2 = childAt.getLeft() - layoutParams.leftMargin;
                    right2 = childAt.getRight() + layoutParams.rightMargin;
                }
                this.divider.setBounds(left2, top, right2, bottom);
                this.divider.draw(canvas);
            }
        }
        // Bit 2 pass: a strip as wide as the divider, right of the child's right margin when t is
        // set and left of its left margin otherwise, spanning the child's height including
        // margins.
        if ((this.dividerMode & 2) > 0) {
            FlexboxLayoutManager flexboxLayoutManager = (FlexboxLayoutManager) recyclerView.getLayoutManager();
            int top2 = recyclerView.getTop() - recyclerView.getPaddingTop();
            int bottom2 = recyclerView.getPaddingBottom() + recyclerView.getBottom();
            int childCount2 = recyclerView.getChildCount();
            int flexDirection = flexboxLayoutManager.p;
            for (int i = 0; i < childCount2; i++) {
                View childAt2 = recyclerView.getChildAt(i);
                RecyclerView.LayoutParams layoutParams2 = (RecyclerView.LayoutParams) childAt2.getLayoutParams();
                int right3;
                int left3;
                if (flexboxLayoutManager.t) {
                    left3 = childAt2.getRight() + layoutParams2.rightMargin;
                    right3 = this.divider.getIntrinsicWidth() + left3;
                } else {
                    right3 = childAt2.getLeft() - layoutParams2.leftMargin;
                    left3 = right3 - this.divider.getIntrinsicWidth();
                }
                int top3;
                int bottom3;
                if (flexboxLayoutManager.c1()) {
                    top3 = childAt2.getTop() - layoutParams2.topMargin;
                    bottom3 = childAt2.getBottom() + layoutParams2.bottomMargin;
                } else if (flexDirection == 3) {
                    bottom3 = childAt2.getBottom() + layoutParams2.bottomMargin;
                    bottom3 = Math.min(this.divider.getIntrinsicHeight() + bottom3, bottom2);
                    top3 = childAt2.getTop() - layoutParams2.topMargin;
                } else {
                    top3 = Math.max(childAt2.getTop() - layoutParams2.topMargin - this.divider.getIntrinsicHeight(), top2);
                    bottom3 = childAt2.getBottom() + layoutParams2.bottomMargin;
                }
                this.divider.setBounds(left3, top3, right3, bottom3);
                this.divider.draw(canvas);
            }
        }
    }
}
