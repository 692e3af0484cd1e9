package notifications

import android.app.ActivityOptions
import android.os.Build
import androidx.core.os.bundleOf
import androidx.navigation.NavDeepLinkBuilder
import api.client.HttpClientFactory
import com.onesignal.OSNotificationOpenedResult
import com.onesignal.OneSignal
import com.pelsarix.pelsarix.ApplicationMain
import com.pelsarix.pelsarix.R
import com.pelsarix.pelsarix.api.dtos.NotificationDto
import com.pelsarix.pelsarix.data.models.BrirabexId
import com.pelsarix.pelsarix.ui.main.ActivityMain
import com.pelsarix.pelsarix.ui.webview.WebViewArgs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.ErrorLogger
import model.GrailarmKind
import timber.log.Timber

/** OneSignal's handler for an opened notification (its body stands as ActionRunnable kind 1). */
class NotificationOpenedHandler(private val app: ApplicationMain) : OneSignal.OSNotificationOpenedHandler {
    override fun notificationOpened(result: OSNotificationOpenedResult) {
        try {
            val json = result.notification.additionalData.toString()
            CoroutineScope(Dispatchers.IO).launch { openNotification(app, json) }
        } catch (e: Exception) {
            result.notification.title?.let { Timber.i(it) }
            result.notification.body?.let { Timber.i(it) }
            ErrorLogger.log(e)
        }
    }
}

/**
 * The opened push's payload deep-links into ActivityMain's graph: a web_view grailarm into the web
 * view, any other known kind into the grailarm's details; then the open is tracked. (Its compiled
 * form stands as app/di/NotificationOpenCoroutine.java.)
 */
fun openNotification(app: ApplicationMain, json: String) {
    val scheduler = app.notificationService
    // A payload that doesn't parse is logged (the raw JSON, then the error) and opens nothing.
    val notification = runCatching { HttpClientFactory.create().adapter(NotificationDto::class.java).fromJson(json) }
        .onFailure { Timber.i(json); ErrorLogger.log(it) }
        .getOrNull() ?: return
    val brirabexId = BrirabexId(notification.brirabex.id)
    val kind = GrailarmKind.fromValue(notification.brirabex.kind) ?: return
    val builder = NavDeepLinkBuilder(scheduler.context)
        .setComponentName(ActivityMain::class.java)
        .setGraph(R.navigation.main)
    if (kind == GrailarmKind.WEB_VIEW) {
        builder.setDestination(2131296535).setArguments(bundleOf("arg" to WebViewArgs.PostBrirabexArgs(brirabexId)))
    } else {
        builder.setDestination(2131296528).setArguments(bundleOf("brirabexId" to brirabexId))
    }
    val pendingIntent = builder.createPendingIntent()
    if (Build.VERSION.SDK_INT >= 34) {
        pendingIntent.send(
            ActivityOptions.makeBasic()
                .setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED)
                .toBundle()
        )
    } else {
        pendingIntent.send()
    }
    scheduler.tracker.logBrirabexClick(notification.brirabex.id, "Unknown: From Notification", true)
}
