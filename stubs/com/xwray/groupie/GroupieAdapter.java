/* Stand-in for Groupie's GroupieAdapter (not served by the registry): shows a list of Items, diffed on update, or the Items of its Sections. */
package com.xwray.groupie;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Keeps one flat item list, rebuilt from all sections and diffed in full on each change; unlike
 * Groupie, whose sections report their own range changes, this stub recomputes a DiffUtil diff
 * over the whole list.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class GroupieAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<Item> items = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private final List<Section> sections = new ArrayList<>();
    private int spanCount = 1;
    private final GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
            // Unlike Groupie, which answers spanCount for a position out of range, this stub lets
            // the list's IndexOutOfBoundsException propagate.
            return items.get(position).getSpanSize(spanCount, position);
        }
    };

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public int getSpanCount() {
        return spanCount;
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }

    /** Spans of a GridLayoutManager with getSpanCount() columns: each item's getSpanSize. */
    public GridLayoutManager.SpanSizeLookup getSpanSizeLookup() {
        return spanSizeLookup;
    }

    /** Shows the section's items after those of the sections added before; they follow its changes. */
    public void add(Section section) {
        sections.add(section);
        section.adapter = this;
        sectionChanged();
    }

    void sectionChanged() {
        List<Item> all = new ArrayList<>();
        for (Section section : sections) all.addAll(section.items);
        update(all);
    }

    public void update(Collection<? extends Item> newItems) {
        List<Item> old = items;
        List<Item> next = new ArrayList<>(newItems);
        DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            public int getOldListSize() { return old.size(); }
            public int getNewListSize() { return next.size(); }
            public boolean areItemsTheSame(int o, int n) { return next.get(n).isSameAs(old.get(o)); }
            public boolean areContentsTheSame(int o, int n) { return next.get(n).hasSameContentAs(old.get(o)); }
            public Object getChangePayload(int o, int n) { return old.get(o).getChangePayload(next.get(n)); }
        });
        items = next;
        diff.dispatchUpdatesTo(this);
    }

    public Item getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getLayout();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int layout) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        for (Item item : items) {
            if (item.getLayout() == layout) return item.createViewHolder(view);
        }
        throw new IllegalStateException("No item for layout " + layout);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder(holder, position, new ArrayList<>());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        Item item = items.get(position);
        // As Groupie does: the adapter's listener is set (when there is one) before the item binds,
        // so a listener that the item sets on its own view stays.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> onItemClickListener.onItemClick(items.get(holder.getBindingAdapterPosition()), v));
        }
        item.bind(holder, position, payloads);
    }
}
