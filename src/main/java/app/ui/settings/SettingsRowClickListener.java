package app.ui.settings;

import app.di.WebViewNavAction;
import events.AppEventBus;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.pelsarix.pelsarix.ui.settings.FragmentSettings;
import com.pelsarix.pelsarix.ui.webview.WebViewArgs;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

/**
 * One listener for three click targets. kind picks the action and fixes which Fragment subtype
 * must be passed, because each branch casts.
 */
public final class SettingsRowClickListener implements View.OnClickListener {
    public final int kind;
    public final Fragment fragment;

    public SettingsRowClickListener(int i, Fragment fragment) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        switch (this.kind) {
            // kind 0 requires a FragmentSettings.
            case 0:
                FragmentSettings settings = (FragmentSettings) fragment;
                AppEventBus listenerRegistry = settings.prefs;
                if (listenerRegistry == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mainGraph");
                    throw null;
                }
                settings.getSettingsViewModel();
                // Uses the same language rule as the imprint: German gets the German privacy page,
                // and every other language gets the UK one.
                listenerRegistry.navigate(new WebViewNavAction(new WebViewArgs.AssetArgs("legal/".concat(Intrinsics.areEqual(Locale.getDefault().getLanguage(), Locale.GERMAN.getLanguage()) ? "privacy_german.html" : "privacy_uk.html"))));
                return;
            /* (kind 1 was Facebook's DeviceAuthDialog, merged in; the grailarm details join with their screen)
            // kind 1 requires a DeviceAuthDialog.
            case 1:
                DeviceAuthDialog deviceAuthDialog = (DeviceAuthDialog) fragment;
                Intrinsics.checkNotNullParameter(deviceAuthDialog, "this$0");
                deviceAuthDialog.i0();
                return;
            // Any other kind requires a FragmentBrirabexDetails. With no activity or no
            // dispatcher, the click does nothing.
            default:
                e.h_2 activity = ((FragmentBrirabexDetails) fragment).g();
                if (activity == null) {
                    return;
                }
                e.t_2 dispatcher = activity.b();
                if (dispatcher == null) {
                    return;
                }
                dispatcher.c();
                return;
            */
        }
    }
}
