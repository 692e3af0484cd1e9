/* Stand-in for Groupie's Item (com.github.lisawray.groupie, not served by the registry): one row of a RecyclerView list. */
package com.xwray.groupie;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class Item<VH extends RecyclerView.ViewHolder> {
    private final long id;

    public Item() {
        this(-1);
    }

    public Item(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

    public abstract int getLayout();

    public abstract VH createViewHolder(View itemView);

    public abstract void bind(VH viewHolder, int position);

    public void bind(VH viewHolder, int position, List<Object> payloads) {
        bind(viewHolder, position);
    }

    /** The columns the item takes in a grid of spanCount columns: all of them. */
    public int getSpanSize(int spanCount, int position) {
        return spanCount;
    }

    public boolean isSameAs(Item other) {
        return equals(other);
    }

    public boolean hasSameContentAs(Item other) {
        return equals(other);
    }

    public Object getChangePayload(Item newItem) {
        return null;
    }
}
