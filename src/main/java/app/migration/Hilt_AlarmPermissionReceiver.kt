/*
 * On the first broadcast that arrives with a non-null context, this fetches the component through
 * that context. It then has the component inject this receiver, cast to AlarmPermissionReceiver.
 */
package app.migration

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.startup.SingletonEntryPoint
import com.pelsarix.pelsarix.services.AlarmPermissionReceiver
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager

/** The receiver base that Hilt would generate: injects on the first broadcast. */
abstract class Hilt_AlarmPermissionReceiver : BroadcastReceiver() {
    /**
     * Tracked per instance. A null context leaves it false, so injection waits for a later
     * broadcast that has a context.
     */
    private var injected = false

    override fun onReceive(context: Context?, intent: Intent?) {
        if (!injected && context != null) {
            injected = true
            (BroadcastReceiverComponentManager.generatedComponent(context) as SingletonEntryPoint).injectAlarmPermissionReceiver(this as AlarmPermissionReceiver)
        }
    }
}
