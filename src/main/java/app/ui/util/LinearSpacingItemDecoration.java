/*
 * Adds a fixed gap before every RecyclerView item except the first: on the left for a horizontal
 * LinearLayoutManager and on top for a vertical one. The gap comes from the dimension resource id
 * given to the constructor and is resolved on every call. Any layout manager that is not a
 * LinearLayoutManager throws IllegalArgumentException.
 */
package app.ui.util;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class LinearSpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final int spacingRes;

    public LinearSpacingItemDecoration(int spacingRes) {
        this.spacingRes = spacingRes;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        LinearLayoutManager linearLayoutManager = layoutManager instanceof LinearLayoutManager ? (LinearLayoutManager) layoutManager : null;
        if (linearLayoutManager == null) {
            throw new IllegalArgumentException("This Decorator can only be used with a LinearLayoutManager");
        }
        int orientation = linearLayoutManager.getOrientation();
        RecyclerView.ViewHolder holder = parent.getChildViewHolder(view);
        // position stays -1 without a holder, and the adapter position itself can be -1 when the
        // item has none; both fall under the check below, so such views get no offset.
        int position = -1;
        if (holder != null) {
            RecyclerView recyclerView = parent;
            if (recyclerView != null) {
                position = holder.getAbsoluteAdapterPosition();
            }
        }
        // no spacing before the first item
        if (position <= 0) {
            return;
        }
        // getDimension returns pixels as a float, and the cast truncates, so 12.5 becomes 12.
        int dimension = (int) parent.getContext().getResources().getDimension(this.spacingRes);
        // 0 and 1 are LinearLayoutManager's horizontal and vertical constants; any other value
        // throws.
        if (orientation == 0) {
            outRect.left = dimension;
        } else {
            if (orientation != 1) {
                throw new IllegalArgumentException("Orientation must be either LinearLayout.HORIZONTAL or LinearLayout.VERTICAL");
            }
            outRect.top = dimension;
        }
    }
}
