package notifications

import com.onesignal.OSNotificationOpenedResult
import com.onesignal.OneSignal
import com.pelsarix.pelsarix.ApplicationMain
import logging.ErrorLogger
import timber.log.Timber

/** OneSignal's handler for an opened notification (its body stands as ActionRunnable kind 1). */
class NotificationOpenedHandler(private val app: ApplicationMain) : OneSignal.OSNotificationOpenedHandler {
    override fun notificationOpened(result: OSNotificationOpenedResult) {
        try {
            val json = result.notification.additionalData.toString()
            // joins with FragmentWebView and FragmentBrirabexDetails: CoroutineScope(Dispatchers.IO).launch { NotificationOpenCoroutine(app, json) }
        } catch (e: Exception) {
            result.notification.title?.let { Timber.i(it) }
            result.notification.body?.let { Timber.i(it) }
            ErrorLogger.log(e)
        }
    }
}
