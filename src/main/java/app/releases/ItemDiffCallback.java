package app.releases;

import androidx.recyclerview.widget.p_2;

/**
 * Contents match by equals; identity is decided by isSameItem, which LoadStateItem always refuses.
 */
public final class ItemDiffCallback extends p_2.e_2 {
    @Override // androidx.recyclerview.widget.p_2.e_2
    public final boolean a(Object obj, Object obj1) {
        return ((ReleaseItem) obj).equals((ReleaseItem) obj1);
    }

    @Override // androidx.recyclerview.widget.p_2.e_2
    public final boolean b(Object obj, Object obj1) {
        return ((ReleaseItem) obj).isSameItem((ReleaseItem) obj1);
    }
}
