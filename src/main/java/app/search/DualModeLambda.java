/*
 * Two-argument callback with two uses, chosen by kind. Kind 0 takes a minimum and a maximum price,
 * applies them as a price filter through the bottom-sheet fragment's view model, and then
 * dismisses the sheet. Any other kind takes a dialog and an integer and ignores the integer's
 * value. It then launches ActivityMainDialogCoroutine for the activity and that dialog through
 * CoroutineLauncher. Both branches return Unit.
 */
package app.search;

import android.content.DialogInterface;

import com.pelsarix.pelsarix.ui.home.search.Filter;
import com.pelsarix.pelsarix.ui.home.search.FragmentBottomSheetSearch;
import com.pelsarix.pelsarix.ui.main.ActivityMain;
import com.pelsarix.pelsarix.ui.main.ActivityMainDialogCoroutine;
import com.onesignal.i1_2;

import kotlin.jvm.internal.Intrinsics;
import app.releases.CoroutineLauncher;
import functions.Function2;
import kotlin.reflect.KProperty;
import stdlib.Unit;

public final class DualModeLambda implements Function2 {
    public final int kind;
    public final Object target;

    public DualModeLambda(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // The casts accept null, so either bound can arrive as null and is passed
                // unchanged into Filter.Price.
                Integer minPrice = (Integer) obj;
                Integer maxPrice = (Integer) obj2;
                KProperty<Object>[] kPropertyArr = FragmentBottomSheetSearch.delegatedProperties;
                FragmentBottomSheetSearch fragmentBottomSheetSearch = (FragmentBottomSheetSearch) this.target;
                fragmentBottomSheetSearch.getViewModel().applyFilter(new Filter.Price(minPrice, maxPrice));
                // The filter is applied before dismissing, so it reaches the view model before the
                // sheet closes.
                fragmentBottomSheetSearch.dismiss();
                return Unit.INSTANCE;
            default:
                DialogInterface dialogInterface = (DialogInterface) obj;
                ((Integer) obj2).getClass();
                int i = ActivityMain.stableFlags;
                Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
                ActivityMain activityMain = (ActivityMain) this.target;
                CoroutineLauncher.launch(i1_2.g(activityMain), null, null, new ActivityMainDialogCoroutine(activityMain, dialogInterface, null), 3);
                return Unit.INSTANCE;
        }
    }
}
