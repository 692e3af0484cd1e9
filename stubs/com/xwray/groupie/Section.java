/* Stand-in for Groupie's Section (not served by the registry): a run of Items in a GroupieAdapter, replaced by update. */
package com.xwray.groupie;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

@SuppressWarnings("rawtypes")
public class Section {
    final List<Item> items = new ArrayList<>();
    GroupieAdapter adapter;

    public void add(Item item) {
        items.add(item);
        changed();
    }

    /** The section's items become newItems (the adapter diffs them against the old ones). */
    public void update(Collection<? extends Item> newItems) {
        items.clear();
        items.addAll(newItems);
        changed();
    }

    private void changed() {
        if (adapter != null) adapter.sectionChanged();
    }
}
