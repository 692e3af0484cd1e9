/* Stand-in for Groupie's viewbinding.BindableItem (not served by the registry): a row bound through a ViewBinding. */
package com.xwray.groupie.viewbinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.xwray.groupie.Item;

import java.util.List;

/**
 * The two-argument holder bind here forwards to bind(binding, position), while Groupie's
 * BindableItem throws there instead, since it binds only through payloads.
 */
public abstract class BindableItem<T extends ViewBinding> extends Item<GroupieViewHolder<T>> {
    public BindableItem() {
    }

    public BindableItem(long id) {
        super(id);
    }

    public abstract T initializeViewBinding(View view);

    public abstract void bind(T binding, int position);

    public void bind(T binding, int position, List<Object> payloads) {
        bind(binding, position);
    }

    @Override
    public GroupieViewHolder<T> createViewHolder(View itemView) {
        return new GroupieViewHolder<>(initializeViewBinding(itemView));
    }

    @Override
    public void bind(GroupieViewHolder<T> viewHolder, int position) {
        bind(viewHolder.binding, position);
    }

    @Override
    public void bind(GroupieViewHolder<T> viewHolder, int position, List<Object> payloads) {
        bind(viewHolder.binding, position, payloads);
    }
}
