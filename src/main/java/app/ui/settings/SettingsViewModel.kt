package app.ui.settings

import androidx.lifecycle.ViewModel
import app.migration.setAlarmsEnabled
import app.repo.AppSettings
import com.pelsarix.pelsarix.data.db.AppDatabase
import com.pelsarix.pelsarix.services.AlarmScheduler
import com.onesignal.OneSignal
import kotlinx.coroutines.flow.distinctUntilChanged
import okhttp3.OkHttpClient
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import notifications.NotificationService
import kotlinx.coroutines.Dispatchers

class SettingsViewModel(
    private val settingsRepo: AppSettings,
    private val alarmManagingService: AlarmScheduler,
    private val notificationService: NotificationService,
    @JvmField val db: AppDatabase,
    private val httpClient: OkHttpClient
) : ViewModel() {
    /**
     * Both flags start false, so the combined flows emit false until a flag is set.
     */
    private val mutablePushPermission = MutableStateFlow(false)
    private val mutableReminderPermission = MutableStateFlow(false)

    val pushPermission = mutablePushPermission.asStateFlow()
    val reminderPermission = mutableReminderPermission.asStateFlow()
    val pushEnabledFlow = settingsRepo.pushSettingsEnabled.flow(true).distinctUntilChanged()
    val pushFlowPermissionNeeded = combine(pushEnabledFlow, mutablePushPermission) { a, b ->
        a && b
    }

    val reminderEnabledFlow = settingsRepo.reminderEnabled.flow(true).distinctUntilChanged()
    /**
     * True when reminders are enabled and either permission flag is set, so the push flag alone
     * also satisfies it.
     */
    val reminderPermissionNeeded = combine(
        reminderEnabledFlow,
        mutableReminderPermission,
        mutablePushPermission
    ) { a, b, c -> a && (b || c) }

    /** Runs on every resume: notifications blocked for the app since the last check show the push row. */
    fun handlePushPermissionRefresh() {
        mutablePushPermission.value = !notificationService.areNotificationsEnabled()
    }

    /** Runs on every resume: exact alarms not allowed show the reminder row. */
    fun handleReminderPermissionRefresh() {
        mutableReminderPermission.value = !alarmManagingService.canScheduleAlarms()
    }

    /** Stores the push setting and turns OneSignal's push on or off with it. */
    fun updateNotificationPref(enabled: Boolean) {
        settingsRepo.pushSettingsEnabled.set(enabled)
        OneSignal.disablePush(!enabled)
    }

    /**
     * Stores the reminder setting first (the scheduler reads it), then sets the reminded products'
     * alarms again or cancels them, outside the screen's lifetime.
     */
    fun updateReminderPref(enabled: Boolean) {
        settingsRepo.reminderEnabled.set(enabled)
        GlobalScope.launch { alarmManagingService.setAlarmsEnabled(enabled) }
    }

    /** This version offers no colour choice: the row that calls this stays hidden. */
    fun openColorsPrompt() {
    }

    suspend fun syncSettings() {
        // Writes the preference's default value back
        settingsRepo.applicationCountryCode.set(null)
        OneSignal.setExternalUserId("")

        alarmManagingService.cancelAll()
        // Skipped when A is null.
        httpClient.cache?.evictAll()

        // Suspends until the ClearBeforeMarketChangeCoroutine block finishes, so syncSettings
        // returns only after it completes.
        withContext(Dispatchers.IO, ClearBeforeMarketChangeCoroutine(this@SettingsViewModel))
    }

}
