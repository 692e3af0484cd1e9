/*
 * Keeps settings-screen state and actions. It tracks whether notifications and alarms are blocked,
 * and it derives whether an enabled push or reminder setting is missing a permission. Toggle
 * changes are written to the settings repository and the matching services. The blocked flags
 * change only in refreshPermissionStates, so that call must come before the derived flows are
 * read. It also builds locale-based legal page paths and wipes data before a market switch.
 */
package com.pelsarix.pelsarix.ui.settings

import com.pelsarix.pelsarix.data.db.AppDatabase
import com.pelsarix.pelsarix.services.AlarmManagingService
import com.onesignal.e1
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.withContext
import brimeza.du.b0
import brimeza.et.s
import brimeza.notifications.NotificationService
import brimeza.settings.SettingsRepo
import brimeza.t3.h0
import brimeza.zs.k1

@brimeza.cl.a
class VmSettings @brimeza.vo.a constructor(
    private val settingsRepo: SettingsRepo,
    private val alarmManagingService: AlarmManagingService,
    private val notificationService: NotificationService,
    private val db: AppDatabase,
    private val httpClient: b0,
) : h0() {
    /**
     * Both flags start false, so no permission counts as missing until the first refresh.
     */
    private val _notificationBlocked = MutableStateFlow(false)
    private val _alarmBlocked = MutableStateFlow(false)

    val notificationBlocked = _notificationBlocked.asStateFlow()
    val alarmBlocked = _alarmBlocked.asStateFlow()

    fun refreshPermissionStates() {
        _notificationBlocked.value = !notificationService.areNotificationsEnabled()
        _alarmBlocked.value = !alarmManagingService.canScheduleAlarms()
    }

    /**
     * Clears the market, cancels all alarms and empties every database table. The table wipe runs
     * inside withContext, not on the caller's context.
     */
    suspend fun clearBeforeMarketChange() {
        settingsRepo.setMarket(null)
        alarmManagingService.cancelAllAlarms()
        httpClient.L()?.g()
        withContext(k1.c()) {
            db.clearAllTables()
        }
    }

    /**
     * Only the language of the default locale is compared. So de-DE and de-AT both give
     * "legal/privacy_german.html", and fr-FR gives "legal/privacy_uk.html".
     */
    fun getPrivacyPath(): String {
        val file =
            if (Locale.getDefault().language == Locale.GERMAN.language)
                germanPrivacyFile
            else
                ukPrivacyFile

        return "$LEGAL_DIR$file"
    }

    /**
     * Uses the same language rule as getPrivacyPath.
     */
    fun getImpressPath(): String {
        val file =
            if (Locale.getDefault().language == Locale.GERMAN.language)
                germanImpressFile
            else
                ukImpressFile

        return "$LEGAL_DIR$file"
    }

    val pushFlowSetting = s.a(settingsRepo.pushEnabled
        .stateDef())
    /**
     * True only when the push setting is on and notifications are blocked. The second lambda value
     * is the blocked flag.
     */
    val pushFlowPermissionNeeded = pushFlowSetting.combine(_notificationBlocked) { settingEnabled, permissionGranted ->
        settingEnabled && permissionGranted
    }

    val reminderSetting = s.a(settingsRepo.reminderEnabled
        .stateDef())
    /**
     * For example, with reminders on, alarms allowed and notifications blocked, the result is
     * true.
     */
    val reminderPermissionNeeded = combine(reminderSetting, _alarmBlocked, _notificationBlocked) { settingEnabled, alarmsBlocked, notificationsBlocked ->
        settingEnabled && (alarmsBlocked || notificationsBlocked)
    }


    fun setNotificationsEnabled(enabled: Boolean) {
        settingsRepo.setPushEnabled(enabled)
        // The negated value is passed, so enabling passes false.
        e1.T(!enabled)
    }

    /**
     * Saves the reminder toggle first, then passes it to the alarm service.
     */
    fun setAlarmEnabled(enabled: Boolean) {
        settingsRepo.setReminderEnabled(enabled)
        alarmManagingService.setAlarmsEnabled(enabled)
    }

    companion object {
        const val LEGAL_DIR = "legal/"
        const val germanPrivacyFile = "privacy_german.html"
        const val ukPrivacyFile = "privacy_uk.html"
        const val germanImpressFile = "impress_german.html"
        const val ukImpressFile = "impress_uk.html"
    }
}
