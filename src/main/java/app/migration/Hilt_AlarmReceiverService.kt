/*
 * On its first broadcast, this reaches the component through the context and injects this
 * receiver. The cast means the subclass has to be AlarmReceiverService.
 */
package app.migration

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.startup.ApplicationEntryPoint
import com.pelsarix.pelsarix.services.AlarmReceiverService
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager

/** The receiver base that Hilt would generate: injects on the first broadcast. */
abstract class Hilt_AlarmReceiverService : BroadcastReceiver() {
    /**
     * Set before the inject call, so if injection throws, later broadcasts do not retry it.
     */
    private var injected = false

    override fun onReceive(context: Context, intent: Intent) {
        if (!injected) {
            injected = true
            (BroadcastReceiverComponentManager.generatedComponent(context) as ApplicationEntryPoint).injectAlarmReceiverService(this as AlarmReceiverService)
        }
    }
}
