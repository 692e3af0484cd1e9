/*
 * Row click listener that passes the captured item's Post to that item's own click handler, so the
 * handler always gets the post it was bound with.
 */
package app.home.news;

import android.view.View;

public final class PostClickListener implements View.OnClickListener {
	public final ListItem.PostItem postItem;

	public PostClickListener(ListItem.PostItem postItem2) {
		this.postItem = postItem2;
	}

	@Override
	public final void onClick(View view) {
		ListItem.PostItem postItem2 = this.postItem;
		app.product.Post post = postItem2.post;
		postItem2.onClick.invoke(post);
	}
}
