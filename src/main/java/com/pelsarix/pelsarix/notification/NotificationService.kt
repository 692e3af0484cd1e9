/*
 * Turns a queued intent that carries a message and a product id into a system notification, and
 * picks one of three builds by the device's SDK level. From API 26 (O) it registers a channel and
 * posts an item notification plus a group summary. On exactly API 23 (M) it appends the message to
 * a JSON list kept in shared preferences and posts one inbox-style notification that lists them
 * all. On other levels it posts an item and a summary without a channel. Item taps use the task
 * stack builder's pending intent, which carries detail arguments for the product, while summary
 * taps open MainViewAc. Afterwards it wakes the screen for three seconds if the device is not
 * interactive.
 */
package com.pelsarix.pelsarix.notification

import android.app.IntentService
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.os.Build
import android.os.PowerManager
import androidx.core.app.TaskStackBuilder
import com.google.gson.Gson
import com.pelsarix.pelsarix.R
import com.pelsarix.pelsarix.ui.product.ProductDetailArgs
import com.pelsarix.pelsarix.views.MainViewAc
import com.pelsarix.pelsarix.views.product.AcProductDetail
import com.pelsarix.pelsarix.views.product.ProductLaunchType

class NotificationService : IntentService("NotificationService") {
    /**
     * Fixed id for the group summary, so each new summary replaces the previous one instead of
     * stacking beside it.
     */
    val summaryId = 1008
    var notificationManager: NotificationManager? = null
    lateinit var itemNotification: Notification
    /**
     * Not assigned on the API 23 path, which posts no summary.
     */
    lateinit var summaryNotification: Notification

    override fun onHandleIntent(intent: Intent?) {
        // Looked up again for every intent; the later notify calls go through safe calls on this
        // field.
        notificationManager =
            applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        intent?.let {
            // An intent without extras leaves the let block early, so it shows no notification and
            // takes no wake lock.
            if (it.extras == null) return@let
            val message = it.extras?.getString("message") ?: ""
            // A missing message becomes an empty string and a missing id becomes 0, so a bare
            // intent still produces a notification.
            val productId = it.extras?.getLong("productId", 0L) ?: 0L
            val mainAcIntent = Intent(this, MainViewAc::class.java)
            mainAcIntent.putExtra("productId", -1L)
            val stackBuilder = TaskStackBuilder.create(this)
            val notificationIntent = Intent(this, AcProductDetail::class.java)
            val productDetailArgs = ProductDetailArgs(productId, ProductLaunchType.Product)
            // The detail arguments pair the product id with the Product launch type and travel as
            // bundle extras on the detail intent.
            notificationIntent.putExtras(productDetailArgs.toBundle())

            stackBuilder.d(notificationIntent)
            // The request code is the product id narrowed to Int. FLAG_UPDATE_CURRENT makes a
            // later alarm for the same product replace the extras of the existing pending intent.
            // The !! throws if the builder returns null.
            var pendingIntent = stackBuilder.getPendingIntent(productId.toInt(), PendingIntent.FLAG_UPDATE_CURRENT)!!

            // The same Int is the notification id, so a repeat alarm for one product replaces that
            // product's notification, while different products add separate ones.
            val ID: Int = productId.toInt()
            val summaryPendingIntent = PendingIntent.getActivity(
                applicationContext,
                ID,
                mainAcIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )

            // Channels exist only from API 26, and notifications built with a channel id are not
            // shown there unless that channel is registered.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channelName = getString(R.string.notification_channel_title)
                val channelDescription = getString(R.string.notification_channel_desc)

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val channel = NotificationChannel(
                        "com.pelsarix.pelsarix.notification",
                        channelName,
                        NotificationManager.IMPORTANCE_DEFAULT
                    )
                    // Creating a channel that already exists keeps the user's settings and only
                    // refreshes its name and description, so repeating this for every intent does
                    // no harm.
                    channel.description = channelDescription

                    // Register the channel with the system
                    notificationManager?.createNotificationChannel(channel)
                }

                // Sharing the group key with the items and setting setGroupSummary(true) lets the
                // system bundle all release notifications under this one.
                summaryNotification =
                    Notification.Builder(this, "com.pelsarix.pelsarix.notification")
                        .setContentIntent(summaryPendingIntent)
                        .setContentTitle("Releases")
                        .setAutoCancel(true)
                        .setSmallIcon(R.drawable.ic_launcher_foreground)
                        .setGroup("com.pelsarix.pelsarix.notification.group.releases")
                        .setGroupSummary(true)
                        .build()

                itemNotification =
                    Notification.Builder(this, "com.pelsarix.pelsarix.notification")
                        .setContentIntent(pendingIntent)
                        .setSmallIcon(R.drawable.ic_launcher_foreground)
                        .setLargeIcon(
                            BitmapFactory.decodeResource(
                                this.resources,
                                R.mipmap.ic_launcher
                            )
                        )
                        .setAutoCancel(true)
                        .setContentTitle(getString(R.string.notification_title))
                        .setContentText(message)
                        .setGroup("com.pelsarix.pelsarix.notification.group.releases")
                        .build()

                notificationManager?.notify(ID, itemNotification)
                // The summary goes out under the fixed summaryId after the item, so exactly one
                // summary heads the group.
                notificationManager?.notify(summaryId, summaryNotification)
            } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M) {
                // Earlier messages are kept in preferences so the inbox style can list them all
                var notifContent: MutableList<String>
                // The "notif_content" key holds a JSON array of every message shown on this path;
                // nothing in this method removes entries, so the list grows with each alarm.
                val notifPrefs = getSharedPreferences("notifications", Context.MODE_PRIVATE)
                val history = notifPrefs.getString("notif_content", null)

                if (history != null) {
                    // Gson parses into a raw list; its entries are the strings added below.
                    notifContent = Gson().fromJson(history, MutableList::class.java) as MutableList<String>
                } else {
                    notifContent = mutableListOf()
                }

                notifContent.add(message)

                val gson = Gson()
                val editor = notifPrefs.edit()
                editor.putString("notif_content", gson.toJson(notifContent))
                // The list is saved with the new message before the notification is built, so the
                // next alarm sees it.
                editor.apply()

                val inbox = Notification.InboxStyle()
                inbox.setBigContentTitle("Releases")

                // The inbox style gets one line per stored message, oldest first.
                notifContent.forEach { inbox.addLine(it) }

                // For example, the first stored message gives size 1 and keeps the product's
                // pending intent, while a second gives size 2 and a tap then opens MainViewAc.
                if (notifContent.size > 1) {
                    pendingIntent = summaryPendingIntent
                }

                itemNotification = Notification.Builder(this)
                    .setContentIntent(pendingIntent)
                    .setSmallIcon(R.drawable.pelsarix_notification)
                    .setAutoCancel(true)
                    .setPriority(Notification.PRIORITY_DEFAULT)
                    .setContentTitle(getString(R.string.notification_title))
                    .setContentText(message)
                    .setStyle(inbox)
                    .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                    .setGroup("com.pelsarix.pelsarix.notification.group.releases")
                    .build()

                // Fixed id 0 means each alarm replaces the single inbox notification instead of
                // adding another.
                notificationManager?.notify(0, itemNotification)
            } else {
                // This branch covers every level below 26 except 23, for example API 21 or API 24.
                // BigTextStyle lets the summary show the whole message.
                summaryNotification = Notification.Builder(this)
                    .setContentIntent(summaryPendingIntent)
                    .setContentTitle("Releases")
                    .setStyle(Notification.BigTextStyle().bigText(message))
                    .setAutoCancel(true)
                    .setSmallIcon(R.drawable.pelsarix_notification)
                    .setGroup("com.pelsarix.pelsarix.notification.group.releases")
                    .setGroupSummary(true)
                    .build()

                itemNotification = Notification.Builder(this)
                    .setContentIntent(pendingIntent)
                    .setSmallIcon(R.drawable.pelsarix_notification)
                    .setAutoCancel(true)
                    .setPriority(Notification.PRIORITY_DEFAULT)
                    .setContentTitle(getString(R.string.notification_title))
                    .setContentText(message)
                    .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                    .setGroup("com.pelsarix.pelsarix.notification.group.releases")
                    .build()

                notificationManager?.notify(ID, itemNotification)
                notificationManager?.notify(summaryId, summaryNotification)
            }

            // Briefly turn the screen on when the device is not interactive
            val pm = applicationContext.getSystemService(Context.POWER_SERVICE) as PowerManager
            // The wake lock is only taken when the device is not interactive; if the screen is
            // already on, nothing changes.
            if (!pm.isInteractive) {
                val wl = pm.newWakeLock(
                    PowerManager.SCREEN_DIM_WAKE_LOCK or
                            PowerManager.ACQUIRE_CAUSES_WAKEUP,
                    "pelsarix:notificationLock"
                )
                // The 3000 ms timeout releases the lock on its own, which is why no release call
                // follows.
                wl.acquire(3000L)
            }
        }
    }
}
