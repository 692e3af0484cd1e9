/*
 * Decides how each OneSignal push is shown: a push whose group key repeats within the cooldown of
 * the previous one is moved to a silent, non-vibrating channel. The last arrival per group key is
 * kept in shared preferences as an ISO offset timestamp. The event is then completed with either
 * the original notification or a modified copy.
 */
package com.pelsarix.pelsarix.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import com.onesignal.OSNotificationReceivedEvent
import com.onesignal.OneSignal
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

class OneSignalServiceExtender : OneSignal.OSRemoteNotificationReceivedHandler {

    override fun remoteNotificationReceived(
        context: Context,
        notificationReceivedEvent: OSNotificationReceivedEvent
    ) {
        val notificationManager = context.getSystemService(NotificationManager::class.java)
        if (notificationManager != null) {
            val channel = NotificationChannel(
                "no_sound_channel_id",
                "no_sound",
                NotificationManager.IMPORTANCE_HIGH
            )
            channel.enableVibration(false)
            channel.setSound(null, null)
            notificationManager.createNotificationChannel(channel)
        }

        val sharedPreferences = context.getSharedPreferences("GrailifyV3SharedPreferences", Context.MODE_PRIVATE)
        var extender = notificationReceivedEvent.notification
        val tag = extender.groupKey
        if (!tag.isNullOrBlank()) {
            // A stored value that fails to parse becomes null through runCatching, so that group
            // is treated as new and is not silenced.
            val lastDate = tag.runCatching {
                sharedPreferences.getString(tag, null)
                    ?.let { v -> OffsetDateTime.parse(v) }
            }.getOrNull()
            // The timestamp is written before the check, so every arrival, silenced or not,
            // restarts the window. With arrivals at 12:00, 12:05 and 12:10 and a cooldown longer
            // than five minutes, only the first is audible.
            sharedPreferences.edit()
                .putString(tag, DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(OffsetDateTime.now()))
                .apply()
            // A repeat of the same group within the cooldown is shown on the silent channel.
            if (lastDate != null && lastDate.plusMinutes(notificationCooldown.inWholeMinutes) >= OffsetDateTime.now()) {
                extender = extender.mutableCopy().also {
                    it.setExtender { builder -> builder.setChannelId("no_sound_channel_id") }
                }
            }
        }

        notificationReceivedEvent.complete(extender)
    }
}
