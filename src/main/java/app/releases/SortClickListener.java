/*
 * A click listener over a fragment, whose id picks the action. Id 0 toggles the releases sort mode
 * and announces the new mode in a snackbar. Any other id shows a confirmation dialog on the
 * settings screen. The fragment must be a FragmentReleases or a FragmentSettings to match the id,
 * or the cast throws. The constructor takes the fragment first and the id second, the reverse of
 * the other listeners in this package.
 */
package app.releases;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.product.ReleaseSortMode;
import app.ui.settings.EmptyDialogClickListener;
import app.ui.settings.NotificationSettingsClickListener;
import app.ui.util.SnackbarHelper;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.pelsarix.pelsarix.R;
import com.pelsarix.pelsarix.ui.FragmentBase;
import com.pelsarix.pelsarix.ui.home.releases.FragmentReleases;
import com.pelsarix.pelsarix.ui.settings.FragmentSettings;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class SortClickListener implements View.OnClickListener {
    public final FragmentBase fragment;
    public final int id;

    public SortClickListener(FragmentBase fragmentBase, int i) {
        this.id = i;
        this.fragment = fragmentBase;
    }

    @Override
    public final void onClick(View view) {
        int i;
        FragmentBase fragmentBase = this.fragment;
        switch (this.id) {
            case 0:
                FragmentReleases fragmentReleases = (FragmentReleases) fragmentBase;
                ReleasesViewModel viewModel = fragmentReleases.getViewModel();
                // Ordinal 0 (CreatedAt) becomes ReleaseAt and 1 becomes CreatedAt. Any other ordinal throws
                // NoWhenBranchMatchedException, so a new ReleaseSortMode constant needs a branch
                // here and below.
                int ordinal = ((ReleaseSortMode) fragmentReleases.getViewModel().getSortState().getValue()).ordinal();
                ReleaseSortMode sortMode;
                if (ordinal == 0) {
                    sortMode = ReleaseSortMode.ReleaseAt;
                } else if (ordinal == 1) {
                    sortMode = ReleaseSortMode.CreatedAt;
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                // sortState is set before the message is chosen, and the message switch reads the
                // state back, so it describes the mode just chosen. For example, starting from
                // ordinal 0 the state becomes ReleaseAt, and the second switch picks
                // sort_release_asc.
                viewModel.getSortState().setValue(sortMode);
                int ordinal2 = ((ReleaseSortMode) fragmentReleases.getViewModel().getSortState().getValue()).ordinal();
                if (ordinal2 == 0) {
                    i = R.string.sort_created_asc;
                } else if (ordinal2 == 1) {
                    i = R.string.sort_release_asc;
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                String string = fragmentReleases.getString(i);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                SnackbarHelper snackbarHelper = SnackbarHelper.INSTANCE;
                ConstraintLayout root = fragmentReleases.getUi().getRoot();
                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                snackbarHelper.buildSnackbar(root, string).show();
                return;
            default:
                FragmentSettings fragmentSettings = (FragmentSettings) fragmentBase;
                // requireActivity throws IllegalStateException when the fragment is not attached,
                // so this branch must run while the settings screen is shown.
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(fragmentSettings.requireActivity());
                builder.setTitle(R.string.MESSAGE_TITLE);
                builder.setMessage(R.string.MESSAGE_NO_CSV_FOUND);
                // The positive button runs NotificationSettingsClickListener with this fragment,
                // and the negative button gets EmptyDialogClickListener.
                builder.setPositiveButton(R.string.BUTTON_DO_IT, new NotificationSettingsClickListener(fragmentSettings));
                builder.setNegativeButton(R.string.BUTTON_CANCEL, new EmptyDialogClickListener());
                builder.create().show();
                return;
        }
    }
}
