package notifications

import android.content.Context
import androidx.core.app.NotificationManagerCompat

/** Whether the user lets the app post notifications (the settings screen's push permission row). */
class NotificationService(private val context: Context) {
    fun areNotificationsEnabled(): Boolean = NotificationManagerCompat.from(context).areNotificationsEnabled()
}
