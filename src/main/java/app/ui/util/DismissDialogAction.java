/*
 * A dialog button callback with no effect: invoke casts the dialog and the button index, checks
 * that the dialog is non-null, and returns Unit.
 */
package app.ui.util;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class DismissDialogAction implements Function2 {

    @Override
    public final Object invoke(Object dialog, Object which) {
        DialogInterface alertDialog = (DialogInterface) dialog;
        ((Integer) which).intValue();
        Intrinsics.checkNotNullParameter(alertDialog, "<unused var>");
        return Unit.INSTANCE;
    }
}
