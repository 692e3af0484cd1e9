/*
 * Second action of the clear-market confirm dialog, which dismisses the dialog it is given and
 * returns Unit.
 */
package app.ui.settings;

import android.content.DialogInterface;

import com.pelsarix.pelsarix.ui.settings.FragmentSettings;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class DismissDialogListener implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        DialogInterface dialogInterface = (DialogInterface) obj;
        ((Integer) obj2).intValue();
        KProperty<Object>[] kPropertyArr = FragmentSettings.delegatedProperties;
        Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
        dialogInterface.dismiss();
        return Unit.INSTANCE;
    }
}
