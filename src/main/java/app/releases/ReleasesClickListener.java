/*
 * Another id-switched click listener. Id 0 flips the releases screen between its two layout modes
 * and keeps the scroll position, id 1 opens the sort filter on the search screen, and any other id
 * dismisses a snackbar. The target's type must match the branch, or the cast throws.
 */
package app.releases;

import android.os.Parcelable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.pelsarix.pelsarix.ui.home.releases.FragmentReleases;
import com.pelsarix.pelsarix.ui.home.search.FilterType;
import com.pelsarix.pelsarix.ui.home.search.FragmentSearch;
import kotlin.NoWhenBranchMatchedException;

public final class ReleasesClickListener implements View.OnClickListener {
    public final Object target;
    public final int id;

    public ReleasesClickListener(int id, Object obj) {
        this.id = id;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        LayoutMode layoutMode;
        Object obj = this.target;
        switch (this.id) {
            case 0:
                FragmentReleases fragmentReleases = (FragmentReleases) obj;
                RecyclerView.LayoutManager layoutManager = fragmentReleases.getUi().recycler.getLayoutManager();
                // The layout manager state is saved before the mode changes and restored
                // afterwards, so the list keeps its scroll position across the switch. The restore
                // is skipped when no layout manager is attached at that point.
                Parcelable onSaveInstanceState = layoutManager != null ? layoutManager.onSaveInstanceState() : null;
                ReleasesViewModel viewModel = fragmentReleases.getViewModel();
                // Ordinal 0 (List) becomes Grid and 1 becomes List; other ordinals throw
                // NoWhenBranchMatchedException.
                int ordinal = ((LayoutMode) fragmentReleases.getViewModel().getPrefsState().getValue()).ordinal();
                if (ordinal == 0) {
                    layoutMode = LayoutMode.Grid;
                } else if (ordinal == 1) {
                    layoutMode = LayoutMode.List;
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                // Only prefsState is written here. ReleasesSortSaver is the type in this package
                // that persists a LayoutMode to settings.
                viewModel.getPrefsState().setValue(layoutMode);
                RecyclerView.LayoutManager layoutManager2 = fragmentReleases.getUi().recycler.getLayoutManager();
                if (layoutManager2 != null) {
                    layoutManager2.onRestoreInstanceState(onSaveInstanceState);
                    return;
                }
                return;
            case 1:
                ((FragmentSearch) obj).getViewModel().openFilter(FilterType.Sort);
                return;
            default:
                ((Snackbar) obj).dismiss();
                return;
        }
    }
}
