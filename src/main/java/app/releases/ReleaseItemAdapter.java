/*
 * Paging adapter that draws ReleaseItem rows in a RecyclerView. The view type of a row is the
 * layout resource id of its subtype, so onCreateViewHolder inflates that id directly and picks the
 * matching holder class. onBindViewHolder then branches on the holder class and casts the item to
 * the paired subtype; this works because type, layout and holder are chosen from the same item.
 * Banner and load-state rows attach click listeners that call back into the item's functions.
 */
package app.releases;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.util.Preconditions;

import adapter.PagingAdapter;
import app.product.Page;
import app.releases.ReleaseItem.BannerItem;
import app.releases.ReleaseItem.LoadStateItem;
import app.releases.ReleaseItem.PlaceholderItem;
import app.releases.ReleaseItem.ProductItem;
import app.ui.util.DateFormats;
import com.pelsarix.pelsarix.R;
import pagination.LoadState;
import pagination.PagedAsyncList;
import productitems.ProductCardBindingKt;

import java.time.Instant;
import java.time.format.DateTimeFormatter;
import java.util.Objects;

public final class ReleaseItemAdapter extends PagingAdapter {
    public ReleaseItemAdapter(DiffUtil.ItemCallback diffCallback, PagedAsyncList pagedList) {
        super(diffCallback, pagedList);
    }

    @Override
    public final long getItemId(int position) {
        // The int row id is widened to long; load-state rows give -2 and -1.
        return ((ReleaseItem) peek(position)).getItemId();
    }

    @Override
    public final int getItemViewType(int position) {
        // A null item at this position throws "Unknown view", so a view type is only asked for
        // where an item is present.
        ReleaseItem feedItem = (ReleaseItem) peek(position);
        if (feedItem instanceof PlaceholderItem) {
            // Returning the layout id lets onCreateViewHolder inflate viewType without a lookup
            // table.
            return R.layout.item_placeholder_product;
        } else if (feedItem instanceof ProductItem) {
            return R.layout.product_card;
        } else if (feedItem instanceof BannerItem) {
            return R.layout.banner_card;
        } else if (feedItem instanceof LoadStateItem) {
            return R.layout.projection_load_state;
        } else if (feedItem == null) {
            throw new IllegalStateException("Unknown view");
        } else {
            throw new kotlin.NoWhenBranchMatchedException();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ReleaseViewHolder viewHolder = (ReleaseViewHolder) holder;
        ReleaseItem item = (ReleaseItem) getItem(position);

        // The holder class picks the branch, and the item cast that follows relies on the holder
        // having been created from this item's view type.
        if (viewHolder instanceof ReleaseViewHolder.PlaceholderViewHolder) {
            ReleaseViewHolder.PlaceholderViewHolder viewHolder1 = (ReleaseViewHolder.PlaceholderViewHolder) viewHolder;
            PlaceholderItem item1 = (PlaceholderItem) item;
            Page releasePage = item1.release;

            viewHolder1.binding.title.setText(releasePage.getName());

            Context context = viewHolder1.binding.container.getContext();
            // The first ReleaseSortMode constant shows the creation date and the second the
            // release date; a new constant would throw here.
            int ordinal = item1.displayMode.ordinal();
            Instant instant;

            if (ordinal == 0) {
                instant = releasePage.getCreatedAt();
            } else if (ordinal == 1) {
                instant = releasePage.getReleaseAt();
            } else {
                throw new kotlin.NoWhenBranchMatchedException();
            }
            String releaseDate;
            DateTimeFormatter formatter = DateFormats.displayFormatter;
            // A null instant shows the "coming soon" string instead of a date, for example a page
            // with no release date under release-date mode.
            if (instant != null) {
                releaseDate = dates.InstantFormat.format(instant, formatter);
            } else {
                releaseDate = context.getString(R.string.date_coming_soon);
            }
            viewHolder1.binding.date.setText(releaseDate);

            return;
        } else if (viewHolder instanceof ReleaseViewHolder.ProductViewHolder) {
            ReleaseViewHolder.ProductViewHolder viewHolder2 = (ReleaseViewHolder.ProductViewHolder) viewHolder;
            ProductItem item2 = (ProductItem) item;
            ProductCardBindingKt.bindProductCard(viewHolder2.binding, item2.product, item2.displayMode, item2.onClick, item2.onAlarmClicked, item2.offeringPrice);
        } else if (viewHolder instanceof ReleaseViewHolder.BannerViewHolder) {

            ReleaseViewHolder.BannerViewHolder viewHolder3 = (ReleaseViewHolder.BannerViewHolder) viewHolder;
            BannerItem item3 = (BannerItem) item;

            Context context2 = viewHolder3.binding.container.getContext();
            // Throws with the message below when the container has no context.
            Preconditions.checkNotNull(context2,
                    "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
            // Glide resolves a request manager for the context and loads the banner's image URL
            // into the image view.
            RequestBuilder<Drawable> request = Glide.get(context2
            ).getRequestManagerRetriever().get(context2
            ).load(item3.banner.imageUrl);

            request.into(viewHolder3.binding.image);

            kotlin.jvm.functions.Function1 onClick = item3.onClick;
            // Holders are recycled, so with no callback the listener is cleared; otherwise an
            // earlier banner's listener would remain.
            if (onClick != null) {
                viewHolder3.binding.container.setOnClickListener(new BannerClickListener(onClick
                , item3.banner));
            } else {
                viewHolder3.binding.container.setOnClickListener(null);
            }

            return;
        } else if (viewHolder instanceof ReleaseViewHolder.LoadStateViewHolder) {

            ReleaseViewHolder.LoadStateViewHolder viewHolder4 = (ReleaseViewHolder.LoadStateViewHolder) viewHolder;
            LoadStateItem item4 = (LoadStateItem) item;

            // The spinner shows only while Loading; in Loaded and Failed the retry button shows
            // instead.
            boolean loading = item4.state instanceof LoadState.Loading;
            viewHolder4.binding.progress.setVisibility(loading ? View.VISIBLE : View.GONE);

            viewHolder4.binding.retry.setVisibility(!loading ? View.VISIBLE : View.GONE);

            int label;
            // Loaded shows the load-more text because a click then runs refresh; Failed shows the
            // failure text and a click runs retry.
            if (item4.state instanceof LoadState.Loaded) {
                label = R.string.error_load_more;
            } else if (Objects.equals(item4.state, LoadState.Loading.INSTANCE)) {
                label = R.string.state_loading;
            } else if (item4.state instanceof LoadState.Failed) {
                label = R.string.error_load_failed;
            } else {
                throw new kotlin.NoWhenBranchMatchedException();
            }
            viewHolder4.binding.label.setText(label);

            // A fresh listener on every bind gives a recycled holder the current row's state and
            // functions.
            viewHolder4.binding.retry.setOnClickListener(new LoadStateClickListener(item4.state, item4));

        } else {
            throw new kotlin.NoWhenBranchMatchedException();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so the view is inflated with the parent's layout params but is
        // not added to the parent.
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        if (viewType == R.layout.item_placeholder_product) {
            return new ReleaseViewHolder.PlaceholderViewHolder(view);
        } else if (viewType == R.layout.product_card) {
            return new ReleaseViewHolder.ProductViewHolder(view);
        } else if (viewType == R.layout.banner_card) {
            return new ReleaseViewHolder.BannerViewHolder(view);
        } else if (viewType == R.layout.projection_load_state) {
            return new ReleaseViewHolder.LoadStateViewHolder(view);
        } else {
            // Any id not returned by getItemViewType is rejected.
            throw new IllegalStateException("Unknown viewType");
        }
    }
}
