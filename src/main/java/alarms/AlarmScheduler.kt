package alarms

import analytics.AnalyticsService
import android.content.Context

/** What the notification-open handler needs at hand: the app context and the analytics tracker. */
class AlarmScheduler(@JvmField val context: Context, @JvmField val tracker: AnalyticsService)
