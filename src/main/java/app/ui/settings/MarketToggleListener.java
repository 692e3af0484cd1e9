/*
 * On a switch change, passes the new checked state together with settingsRepo.alarmsEnabled to
 * E6.k.f. It then launches SetAlarmsEnabledContinuation with the same flag and the view model's
 * AlarmScheduler through CoroutineLauncher.launch, passing c0.q as the first argument.
 */
package app.ui.settings;

import app.migration.SetAlarmsEnabledContinuation;
import app.releases.CoroutineLauncher;

import android.widget.CompoundButton;

import com.pelsarix.pelsarix.services.AlarmScheduler;
import com.pelsarix.pelsarix.ui.settings.FragmentSettings;

import kotlin.reflect.KProperty;

import Y7.c0;

public final class MarketToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final FragmentSettings settings;

    public MarketToggleListener(FragmentSettings fragmentSettings) {
        this.settings = fragmentSettings;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        KProperty<Object>[] kPropertyArr = FragmentSettings.delegatedProperties;
        SettingsViewModel settingsViewModel = this.settings.getSettingsViewModel();
        Boolean valueOf = Boolean.valueOf(isChecked);
        E6.k.f(settingsViewModel.settingsRepo.alarmsEnabled, valueOf);
        AlarmScheduler alarmScheduler = settingsViewModel.alarmManagingService;
        // Throws NullPointerException here if the scheduler is null, before anything is launched,
        // although the repository call above has already run.
        alarmScheduler.getClass();
        CoroutineLauncher.launch(c0.q, null, null, new SetAlarmsEnabledContinuation(isChecked, alarmScheduler, null), 3);
    }
}
