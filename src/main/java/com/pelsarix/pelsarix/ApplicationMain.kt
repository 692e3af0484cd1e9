package com.pelsarix.pelsarix

import alarms.AlarmScheduler
import androidx.appcompat.app.AppCompatDelegate
import com.onesignal.OneSignal
import crashlog.CrashLogger
import di.BaseApplication
import app.di.ApplicationMigration
import app.di.executeMigrations
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import logging.LogSettings
import notifications.NotificationOpenedHandler
import app.repo.AppSettings
import timber.log.Timber
import javax.inject.Inject

class ApplicationMain : BaseApplication() {

    @Inject
    lateinit var settingsRepo: AppSettings

    @Inject
    lateinit var notificationService: AlarmScheduler

    @Inject
    lateinit var applicationMigration: ApplicationMigration


    override fun onCreate() {
        super.onCreate()

        // Planted first so that log calls made during the rest of start-up go through CrashLogger.
        Timber.plant(CrashLogger(LogSettings(1)))

        // Forces the light theme whatever the system setting is.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        // Removes the "app_database" file on every process start, before the migration below runs.
        deleteDatabase("app_database")

        val migration = applicationMigration
        // Runs in the background on GlobalScope, so onCreate returns without waiting for the migration
        // to finish.
        GlobalScope.launch {
            migration.executeMigrations()
        }

        // Debug level for logcat, no on-screen log alerts
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.DEBUG, OneSignal.LOG_LEVEL.NONE)
        OneSignal.initWithContext(this)

        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID")

        OneSignal.setNotificationOpenedHandler(NotificationOpenedHandler(this))

        OneSignal.promptForPushNotifications()
        // Code of the saved country, or an empty string when none is saved
        val currentCountry = settingsRepo.findCountryByCode()?.code?.uppercase() ?: ""
        OneSignal.setExternalUserId(currentCountry)
    }

    companion object {
        /**
         * Exposed as a static field to Java callers.
         */
        @JvmField
        val ZERO = 0
    }
}
