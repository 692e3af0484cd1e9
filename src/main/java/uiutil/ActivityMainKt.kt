/*
 * Helpers for ActivityMain. collectIn starts a coroutine in the activity's lifecycleScope that
 * hands the flow to ActivityFlowCollector with the STARTED state. DialogHelper shows an OK/Cancel
 * dialog or restarts the app's task.
 */
package uiutil

import android.content.DialogInterface
import android.content.Intent
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.ui.util.ActivityFlowCollector
import com.pelsarix.pelsarix.ui.main.ActivityMain
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/** Collects flow while ActivityMain is started. */
@Suppress("UNCHECKED_CAST")
fun <T> ActivityMain.collectIn(flow: Flow<T>, block: suspend (T) -> Unit) {
    // The unchecked cast only retypes each value for block. The coroutine is cancelled with
    // lifecycleScope when the activity is destroyed.
    lifecycleScope.launch { ActivityFlowCollector(this@collectIn, Lifecycle.State.STARTED, flow) { block(it as T) }.run() }
}

object DialogHelper {
    /**
     * negative may be null, in which case Cancel only closes the dialog, since AlertDialog
     * dismisses itself after either button's listener.
     */
    fun show(activity: ActivityMain, @StringRes title: Int, @StringRes text: Int, positive: (DialogInterface) -> Unit, negative: ((DialogInterface) -> Unit)?) {
        AlertDialog.Builder(activity).setTitle(title).setMessage(text)
            .setPositiveButton(android.R.string.ok) { dialog, _ -> positive(dialog) }
            .setNegativeButton(android.R.string.cancel) { dialog, _ -> negative?.invoke(dialog) }
            .show()
    }

    /** Starts the app's task afresh from ActivityMain. */
    fun restart(activity: ActivityMain) {
        activity.startActivity(Intent.makeRestartActivityTask(activity.componentName))
        activity.finish()
    }
}
