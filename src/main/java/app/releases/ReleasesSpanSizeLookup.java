/*
 * Gives grid span sizes for the releases list: banner cards and the load-state row take 2 spans,
 * and every other row takes 1.
 */
package app.releases;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsarix.pelsarix.R;
import com.pelsarix.pelsarix.ui.home.releases.FragmentReleases;

public final class ReleasesSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final FragmentReleases fragment;

    public ReleasesSpanSizeLookup(FragmentReleases fragmentReleases) {
        this.fragment = fragmentReleases;
    }

    @Override
    public final int getSpanSize(int i) {
        Integer num;
        RecyclerView.Adapter adapter = this.fragment.getUi().recycler.getAdapter();
        if (adapter != null) {
            num = Integer.valueOf(adapter.getItemViewType(i));
        } else {
            num = null;
        }
        // Item view types are compared against layout resource ids. With no adapter attached, num
        // is null and every position gets span 1.
        return (num == null || num.intValue() != R.layout.banner_card) && (num == null || num.intValue() != R.layout.projection_load_state) ? 1 : 2;
    }
}
