/*
 * Tells DiffUtil that two list items are the same row when their ids match, and unchanged when
 * they are equal.
 */
package app.home.news;

import androidx.recyclerview.widget.DiffUtil;

public final class ItemDiffCallback extends DiffUtil.ItemCallback {
	@Override
	public final boolean areContentsTheSame(Object obj, Object obj2) {
		return ((ListItem) obj).equals((ListItem) obj2);
	}

	@Override
	public final boolean areItemsTheSame(Object obj, Object obj2) {
		return ((ListItem) obj).id == ((ListItem) obj2).id;
	}
}
