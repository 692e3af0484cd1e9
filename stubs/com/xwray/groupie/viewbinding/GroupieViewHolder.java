/* Stand-in for Groupie's viewbinding.GroupieViewHolder (not served by the registry): holds a row's ViewBinding. */
package com.xwray.groupie.viewbinding;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public class GroupieViewHolder<T extends ViewBinding> extends RecyclerView.ViewHolder {
    public final T binding;

    public GroupieViewHolder(T binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
