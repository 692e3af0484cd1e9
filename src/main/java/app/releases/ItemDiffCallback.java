/*
 * DiffUtil callback for ReleaseItem rows: identity comes from isSameItem, content from equals, and
 * any other argument type fails the cast.
 */
package app.releases;

import androidx.recyclerview.widget.DiffUtil;

public final class ItemDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public final boolean areContentsTheSame(Object obj, Object obj1) {
        return ((ReleaseItem) obj).equals((ReleaseItem) obj1);
    }

    @Override
    public final boolean areItemsTheSame(Object obj, Object obj1) {
        return ((ReleaseItem) obj).isSameItem((ReleaseItem) obj1);
    }
}
