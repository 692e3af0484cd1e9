/*
 * Relays an alarm broadcast to NotificationService by copying its message, productId and timestamp
 * extras onto a new service intent.
 */
package com.pelsarix.pelsarix.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class AlarmReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val serviceIntent = Intent(context, NotificationService::class.java)

        serviceIntent.putExtra("message", intent.getStringExtra("message"))
        // Missing long extras become 0, so the service then gets product id 0.
        serviceIntent.putExtra("productId", intent.getLongExtra("productId", 0L))
        serviceIntent.putExtra("timestamp", intent.getLongExtra("timestamp", 0L))

        context.startService(serviceIntent)
    }
}
