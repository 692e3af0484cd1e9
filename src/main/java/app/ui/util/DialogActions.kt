/*
 * Dialog helpers for the app's screens: showConfirmDialog builds a Material alert, and the two
 * action classes are button callbacks of the shape its onPositive and onNegative take, one posting
 * the settings destination on the app's event bus and the other running the product's alarm toggle
 * in the fragment's lifecycle scope.
 */
package app.ui.util

import android.app.Activity
import android.content.DialogInterface
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import app.offering.FullProduct
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.pelsarix.pelsarix.R
import com.pelsarix.pelsarix.services.AlarmScheduler
import events.AppEventBus
import kotlinx.coroutines.launch

/**
 * Shows an alert whose OK button runs onPositive and, only when onNegative is given, adds a Cancel
 * button that runs it.
 */
fun Activity.showConfirmDialog(
    @StringRes title: Int,
    @StringRes message: Int,
    onPositive: (DialogInterface, Int) -> Unit,
    onNegative: ((DialogInterface, Int) -> Unit)?
) {
    MaterialAlertDialogBuilder(this).setTitle(title).setMessage(message)
        .setPositiveButton(android.R.string.ok, onPositive)
        .apply { if (onNegative != null) setNegativeButton(android.R.string.cancel, onNegative) }
        .show()
}

/** Asks for the settings screen, where reminders and exact alarms are switched on. */
class NavigateToMainAction(private val bus: AppEventBus) : (DialogInterface, Int) -> Unit {
    override fun invoke(dialog: DialogInterface, which: Int) {
        bus.emit(ActionOnlyNavDirections(R.id.action_global_fragmentSettings))
    }
}

/** Takes the product's reminder back: cancels its alarm and clears its flag. */
class RescheduleDialogAction(private val fragment: Fragment, private val service: AlarmScheduler, private val product: FullProduct) :
    (DialogInterface, Int) -> Unit {
    override fun invoke(dialog: DialogInterface, which: Int) {
        // lifecycleScope cancels this work when the fragment is destroyed.
        fragment.lifecycleScope.launch { ToggleAlarmBlock(service, product)() }
    }
}
