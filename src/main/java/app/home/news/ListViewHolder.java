/*
 * Holds the two row view kinds of the news list, each binding its view once on creation so the
 * adapter's bind step only fills in fields. The adapter pairs TextViewHolder with placeholder
 * items and PostViewHolder with post items.
 */
package app.home.news;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import databinding.ItemPlaceholderBinding;
import databinding.ItemPostInstanceBinding;

public abstract class ListViewHolder extends RecyclerView.ViewHolder {
    public static final class PostViewHolder extends ListViewHolder {
        public final ItemPostInstanceBinding binding;

        public PostViewHolder(View view) {
            super(view);
            this.binding = ItemPostInstanceBinding.bind(view);
        }
    }

    public static final class TextViewHolder extends ListViewHolder {
        public final ItemPlaceholderBinding binding;

        public TextViewHolder(View view) {
            super(view);
            this.binding = ItemPlaceholderBinding.bind(view);
        }
    }

    public ListViewHolder(View view) {
        super(view);
    }
}
