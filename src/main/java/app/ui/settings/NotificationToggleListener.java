/*
 * On a switch change, passes the new checked state together with settingsRepo.notificationsEnabled
 * to E6.k.f, then calls l1_2.g with the opposite value.
 */
package app.ui.settings;

import android.widget.CompoundButton;

import com.pelsarix.pelsarix.ui.settings.FragmentSettings;
import com.onesignal.l1_2;

import kotlin.reflect.KProperty;

public final class NotificationToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final FragmentSettings settings;

    public NotificationToggleListener(FragmentSettings fragmentSettings) {
        this.settings = fragmentSettings;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        KProperty<Object>[] kPropertyArr = FragmentSettings.delegatedProperties;
        SettingsViewModel settingsViewModel = this.settings.getSettingsViewModel();
        Boolean valueOf = Boolean.valueOf(isChecked);
        E6.k.f(settingsViewModel.settingsRepo.notificationsEnabled, valueOf);
        // The flag is inverted: checking the switch passes false, and unchecking it passes true.
        l1_2.g(!isChecked);
    }
}
