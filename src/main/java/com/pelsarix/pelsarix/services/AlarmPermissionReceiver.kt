/*
 * Re-registers all product alarms when the exact-alarm permission state changes and ignores other
 * actions.
 */
package com.pelsarix.pelsarix.services

import logging.ErrorLogger
import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.migration.Hilt_AlarmPermissionReceiver

class AlarmPermissionReceiver : Hilt_AlarmPermissionReceiver() {

    @Inject lateinit var alarmManagerService: AlarmScheduler

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        // Only this action triggers rescheduling, and rescheduleAll itself returns early when
        // reminders are off.
        if (intent?.action != AlarmManager.ACTION_SCHEDULE_EXACT_ALARM_PERMISSION_STATE_CHANGED) return
        ErrorLogger.log("Received Broadcast ACTION_SCHEDULE_EXACT_ALARM_PERMISSION_STATE_CHANGED")
        val scheduler = alarmManagerService
        // rescheduleAll is a suspend function, so it runs on GlobalScope while the receiver
        // returns at once.
        GlobalScope.launch { scheduler.rescheduleAll() }
    }
}
