/*
 * Builds and posts the release reminder when an alarm set by AlarmScheduler fires. It reads the
 * AlarmPayload.Product extra and makes sure the PELSARIX channel exists. It then posts a
 * per-product notification and a group summary under one shared group key, so several reminders
 * collapse under a single summary.
 */
package com.pelsarix.pelsarix.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import androidx.core.os.bundleOf
import androidx.navigation.NavDeepLinkBuilder
import com.pelsarix.pelsarix.R
import com.pelsarix.pelsarix.ui.main.ActivityMain
import javax.inject.Inject
import app.migration.Hilt_AlarmReceiverService

class AlarmReceiverService : Hilt_AlarmReceiverService() {

    @Inject lateinit var notificationService: NotificationHelper

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        // An intent without a Product payload posts nothing.
        val payload = intent.extras?.getParcelable<AlarmPayload.Product>("payload") ?: return
        val notificationManager = notificationService.notificationManager
        // The channel has to exist before anything is posted on it; if the helper has no
        // notification manager, nothing is created or posted.
        notificationManager?.createNotificationChannel(
            NotificationChannel(
                "PELSARIX",
                "PELSARIX",
                NotificationManager.IMPORTANCE_HIGH
            )
        )

        val actionIntent = Intent(notificationService.context, ActivityMain::class.java)

        val bundle = bundleOf("productId" to payload.productId)
        val navigationIntent = NavDeepLinkBuilder(notificationService.context)
            .setComponentName(ActivityMain::class.java)
            .setGraph(R.navigation.main)
            .setDestination(R.id.fragmentProductDetail)
            .setArguments(bundle)
            .createPendingIntent()

        // The product id serves as the request code, and FLAG_UPDATE_CURRENT makes a later
        // reminder for the same product reuse this PendingIntent.
        val activityIntent = PendingIntent.getActivity(
            notificationService.context,
            payload.productId.getId(),
            actionIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        // Tapping the group summary opens ActivityMain without deep-link arguments, and its title
        // comes from the helper's variant.
        val grouping = Notification.Builder(
            notificationService.context,
            "PELSARIX"
        )
            .setContentIntent(activityIntent)
            .setContentTitle(notificationService.variant)
            .setAutoCancel(true)
            .setSmallIcon(R.drawable.ic_notification)
            .setGroup("com.pelsarix.pelsarix.notification.group.releases")
            .setGroupSummary(true)
            .build()
        // Tapping this one deep-links to fragmentProductDetail with the product id as its
        // argument.
        val readySetGo = Notification.Builder(
            notificationService.context,
            "PELSARIX"
        )
            .setContentIntent(navigationIntent)
            .setSmallIcon(R.drawable.ic_notification)
            .setLargeIcon(
                BitmapFactory.decodeResource(
                    notificationService.context.resources,
                    R.mipmap.ic_launcher,
                )
            )
            .setAutoCancel(true)
            .setContentTitle(notificationService.context.getString(R.string.ready_set_go))
            .setContentText(payload.message)
            .setGroup("com.pelsarix.pelsarix.notification.group.releases")
            .build()

        notificationManager?.run {
            // The product id is the notification id, so a second reminder for the same product
            // replaces the first instead of stacking.
            notify(payload.productId.getId(), readySetGo)
            // The summary always uses this fixed id, so each post replaces the previous summary.
            notify(1008, grouping)
        }
    }
}
