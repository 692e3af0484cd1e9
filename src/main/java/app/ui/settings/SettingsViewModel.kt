package app.ui.settings

import androidx.lifecycle.ViewModel
import app.repo.AppSettings
import com.pelsarix.pelsarix.data.db.AppDatabase
import com.pelsarix.pelsarix.services.AlarmScheduler
import com.onesignal.l1_2
import E6.H_2
import k8.v_2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.withContext
import notifications.NotificationService
import Y7.Q_2

class SettingsViewModel(
    private val settingsRepo: AppSettings,
    private val alarmManagingService: AlarmScheduler,
    private val notificationService: NotificationService,
    private val db: AppDatabase,
    private val httpClient: v_2
) : ViewModel() {
    /**
     * Both flags start false, so the combined flows emit false until a flag is set.
     */
    private val mutablePushPermission = MutableStateFlow(false)
    private val mutableReminderPermission = MutableStateFlow(false)

    val pushPermission = mutablePushPermission.asStateFlow()
    val reminderPermission = mutableReminderPermission.asStateFlow()
    private val pushEnabledFlow = H_2.m(settingsRepo.pushSettingsEnabled.flow(true))
    val pushFlowPermissionNeeded = combine(pushEnabledFlow, mutablePushPermission) { a, b ->
        a && b
    }

    private val reminderEnabledFlow = H_2.m(settingsRepo.reminderEnabled.flow(true))
    /**
     * True when reminders are enabled and either permission flag is set, so the push flag alone
     * also satisfies it.
     */
    val reminderPermissionNeeded = combine(
        reminderEnabledFlow,
        mutableReminderPermission,
        mutablePushPermission
    ) { a, b, c -> a && (b || c) }

    suspend fun syncSettings() {
        // Writes the preference's default value back
        settingsRepo.applicationCountryCode.set(null)
        l1_2.O("")

        alarmManagingService.cancelAll()
        // Skipped when A is null.
        httpClient.A?.b()

        // Suspends until the ClearBeforeMarketChangeCoroutine block finishes, so syncSettings
        // returns only after it completes.
        withContext(Q_2.c, ClearBeforeMarketChangeCoroutine(this@SettingsViewModel))
    }

}
