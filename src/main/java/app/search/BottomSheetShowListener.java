/*
 * Configures a bottom-sheet dialog at the moment it is shown. It finds the sheet's frame by the
 * Material design_bottom_sheet id and wraps it in a BottomSheetBehavior. It stores that behavior
 * on the search fragment, then fully expands the sheet and turns off its collapsed state. The
 * fragment's bottomSheetBehavior field is shared state: this listener writes it, and the fragment
 * can read it afterwards.
 */
package app.search;

import android.content.DialogInterface;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pelsarix.pelsarix.R;
import com.pelsarix.pelsarix.ui.home.search.FragmentBottomSheetSearch;

import kotlin.jvm.internal.Intrinsics;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    public final BottomSheetDialog dialog;
    public final FragmentBottomSheetSearch fragment;

    public BottomSheetShowListener(BottomSheetDialog bottomSheetDialog, FragmentBottomSheetSearch fragmentBottomSheetSearch) {
        this.dialog = bottomSheetDialog;
        this.fragment = fragmentBottomSheetSearch;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        BottomSheetDialog bottomSheetDialog = this.dialog;
        // If the frame is not found, the method returns without touching the fragment or the
        // sheet.
        FrameLayout frameLayout = (FrameLayout) bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        if (frameLayout != null) {
            BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(frameLayout);
            FragmentBottomSheetSearch fragmentBottomSheetSearch = this.fragment;
            fragmentBottomSheetSearch.bottomSheetBehavior = behavior;
            BottomSheetBehavior<FrameLayout> bottomSheetBehavior = fragmentBottomSheetSearch.bottomSheetBehavior;
            if (bottomSheetBehavior != null) {
                // State 3 is BottomSheetBehavior.STATE_EXPANDED, so the sheet opens at full
                // height.
                bottomSheetBehavior.setState(3);
                BottomSheetBehavior<FrameLayout> bottomSheetBehavior2 = this.fragment.bottomSheetBehavior;
                if (bottomSheetBehavior2 != null) {
                    // With collapsed skipped, dragging down from expanded goes straight to hidden
                    // instead of stopping at the peek height.
                    bottomSheetBehavior2.setSkipCollapsed(true);
                    return;
                } else {
                    // Reading the field back as null throws the Kotlin uninitialized-property
                    // error, naming it behavior.
                    Intrinsics.throwUninitializedPropertyAccessException("behavior");
                    throw null;
                }
            }
            Intrinsics.throwUninitializedPropertyAccessException("behavior");
            throw null;
        }
    }
}
