/*
 * Models the two kinds of rows in the news list, both keyed by an int id taken from the wrapped
 * data's info. The adapter uses that id for stable item ids, and DiffUtil uses it for identity.
 * DiffUtil relies on equals to decide whether a row must be rebound.
 */
package app.home.news;

import app.product.NewsItem;
import app.product.Post;

import kotlin.jvm.internal.Intrinsics;

public abstract class ListItem {
    /**
     * Shared by both subclasses, so a placeholder and a post with the same info id count as the
     * same item to the diff callback.
     */
    public final int id;

    public static final class PlaceholderItem extends ListItem {
        public final NewsItem data;

        public PlaceholderItem(NewsItem newsItem) {
            super(newsItem.info.getId());
            Intrinsics.checkNotNullParameter(newsItem, "data");
            this.data = newsItem;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof PlaceholderItem)) {
                return false;
            }
            // Equality rests on the wrapped NewsItem alone.
            return Intrinsics.areEqual(this.data, ((PlaceholderItem) obj).data);
        }

        @Override
        public final int hashCode() {
            return this.data.hashCode();
        }

        @Override
        public final String toString() {
            return "PlaceholderItem(data=" + this.data + ")";
        }
    }

    public static final class PostItem extends ListItem {
        public final NewsItemClickHandler onClick;
        public final Post post;

        public PostItem(Post post2, NewsItemClickHandler newsItemClickHandler) {
            super(post2.info.getId());
            Intrinsics.checkNotNullParameter(post2, "post");
            this.post = post2;
            this.onClick = newsItemClickHandler;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof PostItem)) {
                return false;
            }
            PostItem postItem = (PostItem) obj;
            // The click handler takes part, so two items with the same post but unequal handlers
            // count as changed content.
            return Intrinsics.areEqual(this.post, postItem.post) && Intrinsics.areEqual(this.onClick, postItem.onClick);
        }

        @Override
        public final int hashCode() {
            // Example: a post hash of 2 and a handler hash of 5 give 2*31+5 = 67, combining the
            // same fields that equals compares.
            return this.onClick.hashCode() + (this.post.hashCode() * 31);
        }

        @Override
        public final String toString() {
            return "PostInstanceItem(post=" + this.post + ", onClick=" + this.onClick + ")";
        }
    }

    public ListItem(int id) {
        this.id = id;
    }
}
