/*
 * Dialog button handler that opens the system notification settings screen for this app, whichever
 * button was pressed.
 */
package app.ui.settings;

import android.content.DialogInterface;
import android.content.Intent;

import navigation.FragmentNavigation;

import com.pelsarix.pelsarix.ui.settings.FragmentSettings;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationSettingsClickListener implements DialogInterface.OnClickListener {
    public final FragmentSettings settings;

    public NotificationSettingsClickListener(FragmentSettings fragmentSettings) {
        this.settings = fragmentSettings;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The APP_PACKAGE extra names this app so the system screen opens on its entry;
        // requireContext throws IllegalStateException if the fragment is not attached to a
        // context.
        Intent putExtra = new Intent("android.settings.APP_NOTIFICATION_SETTINGS").putExtra("android.provider.extra.APP_PACKAGE", this.settings.requireContext().getPackageName());
        Intrinsics.checkNotNullExpressionValue(putExtra, "putExtra(...)");
        FragmentNavigation.startActivity(this.settings, putExtra);
    }
}
