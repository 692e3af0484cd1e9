/*
 * Confirm action of the clear-market dialog. Given the dialog and the clicked button, it launches
 * FragmentSettingsDismissCoroutine with the settings fragment and that dialog through
 * CoroutineLauncher.launch, passing i1_2.g(fragmentSettings.s()) as the first argument, and
 * returns Unit without waiting.
 */
package app.ui.settings;

import app.releases.CoroutineLauncher;

import android.content.DialogInterface;

import com.pelsarix.pelsarix.ui.settings.FragmentSettings;
import com.pelsarix.pelsarix.ui.settings.FragmentSettingsDismissCoroutine;
import com.onesignal.i1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class ClearMarketConfirmListener implements Function2 {
    public final FragmentSettings settings;

    public ClearMarketConfirmListener(FragmentSettings fragmentSettings) {
        this.settings = fragmentSettings;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DialogInterface dialogInterface = (DialogInterface) obj;
        ((Integer) obj2).getClass();
        KProperty<Object>[] kPropertyArr = FragmentSettings.delegatedProperties;
        // A null dialog throws here, before anything is launched.
        Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
        FragmentSettings fragmentSettings = this.settings;
        CoroutineLauncher.launch(i1_2.g(fragmentSettings.s()), null, null, new FragmentSettingsDismissCoroutine(fragmentSettings, dialogInterface, null), 3);
        return Unit.INSTANCE;
    }
}
