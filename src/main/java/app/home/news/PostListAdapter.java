/*
 * Shows the paged news list in a RecyclerView, using each item's layout resource id as its view
 * type. getItemViewType picks the layout from the item class, and onCreateViewHolder inflates that
 * same layout and wraps it in the matching holder. onBindViewHolder casts holder and item by that
 * pairing to fill in date, title, image and badge. Item ids come from ListItem.id.
 */
package app.home.news;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import adapters.PagedAdapter;

import app.ui.util.DateFormatters;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.pelsarix.pelsarix.R;

import databinding.ItemPlaceholderBinding;
import databinding.ItemPostInstanceBinding;

import formatting.DateFormatting;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import pagination.PagedAsyncList;

import productitems.AvailabilityBadgeKt;

public final class PostListAdapter extends PagedAdapter {
    @Override
    public final long getItemId(int i) {
        // The int id widens to long, so placeholder and post rows sharing an id report the same
        // item id.
        return ((ListItem) peekItem(i)).id;
    }

    @Override
    public final int getItemViewType(int i) {
        ListItem listItem = (ListItem) peekItem(i);
        if (listItem instanceof ListItem.PlaceholderItem) {
            return R.layout.item_placeholder;
        }
        if (listItem instanceof ListItem.PostItem) {
            return R.layout.item_post_instance;
        }
        // A null item at this position is rejected as an unknown view; any other ListItem subclass
        // reaches the no-branch error below.
        if (listItem == null) {
            throw new IllegalStateException("Unknown view");
        }
        throw new NoWhenBranchMatchedException();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ListViewHolder listViewHolder = (ListViewHolder) viewHolder;
        ListItem listItem = (ListItem) getItem(i);
        // The holder type decides how the item is cast, so this relies on the view type chosen for
        // the position still matching its item.
        if (listViewHolder instanceof ListViewHolder.TextViewHolder) {
            ListViewHolder.TextViewHolder textViewHolder = (ListViewHolder.TextViewHolder) listViewHolder;
            ListItem.PlaceholderItem placeholderItem = (ListItem.PlaceholderItem) listItem;
            ItemPlaceholderBinding placeholderBinding = textViewHolder.binding;
            // Both branches use the same default date formatter, so placeholder and post rows show
            // dates alike.
            placeholderBinding.date.setText(DateFormatting.format(placeholderItem.data.date, DateFormatters.DEFAULT));
            placeholderBinding.title.setText(placeholderItem.data.title);
        } else if (listViewHolder instanceof ListViewHolder.PostViewHolder) {
            ListViewHolder.PostViewHolder postViewHolder = (ListViewHolder.PostViewHolder) listViewHolder;
            ListItem.PostItem postItem = (ListItem.PostItem) listItem;
            ItemPostInstanceBinding postBinding = postViewHolder.binding;
            ((RequestBuilder) ((RequestBuilder) Glide.with(postBinding.root).load(postItem.post.imageUrl).centerCrop()).dontAnimate()).into(postBinding.image);
            postBinding.date.setText(DateFormatting.format(postItem.post.date, DateFormatters.DEFAULT));
            postBinding.title.setText(postItem.post.title);
            AvailabilityBadgeKt.bindAvailabilityBadge(postBinding.badge, postItem.post.rank);
            // A fresh listener is attached on every bind, replacing the one a recycled view kept
            // from its previous item.
            postBinding.root.setOnClickListener(new PostClickListener(postItem));
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // The view type is itself a layout id, so it is inflated directly, without attaching,
        // since RecyclerView adds the view itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(i, viewGroup, false);
        if (i == R.layout.item_placeholder) {
            Intrinsics.checkNotNull(inflate);
            return new ListViewHolder.TextViewHolder(inflate);
        } else if (i == R.layout.item_post_instance) {
            Intrinsics.checkNotNull(inflate);
            return new ListViewHolder.PostViewHolder(inflate);
        } else {
            // Only the two layouts returned by getItemViewType are accepted.
            throw new IllegalStateException("Unknown viewType");
        }
    }

    public PostListAdapter(DiffUtil.ItemCallback diffCallback, PagedAsyncList pagedAsyncList) {
        super(diffCallback, pagedAsyncList);
    }
}
