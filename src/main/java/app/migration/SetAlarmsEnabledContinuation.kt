/*
 * Reschedules all alarms only when enabling and exact alarms are allowed; otherwise cancels them
 * all.
 */
package app.migration

import com.pelsarix.pelsarix.services.AlarmScheduler

suspend fun AlarmScheduler.setAlarmsEnabled(enabled: Boolean) {
    if (enabled) {
        if (canScheduleExactAlarms()) rescheduleAll() else cancelAll()
    } else cancelAll()
}
