/*
 * Fragment helpers for collecting flows on the view lifecycle, showing confirm dialogs through the
 * host activity, and toggleAlarm, which logs analytics, asks AlarmScheduler to schedule the
 * product and maps each AlarmResult to a dialog or snackbar.
 */
package app.ui.util

import android.content.DialogInterface
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.di.AnalyticsLogger
import events.AppEventBus
import app.offering.FullProduct
import com.pelsarix.pelsarix.R
import com.pelsarix.pelsarix.services.AlarmResult
import com.pelsarix.pelsarix.services.AlarmScheduler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Uses the view lifecycle, so collection ends when the view is destroyed; repeatOnLifecycle
 * cancels it below STARTED and restarts it on each return to STARTED.
 */
fun <T> Fragment.collectFlowInUi(flow: Flow<T>, block: suspend (T) -> Unit) {
    viewLifecycleOwner.lifecycleScope.launch {
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect { block(it) }
        }
    }
}

/**
 * Delegates to the activity's showConfirmDialog; requireActivity throws if the fragment is
 * detached.
 */
fun Fragment.showConfirmDialog(
    @StringRes title: Int,
    @StringRes message: Int,
    onPositive: (DialogInterface, Int) -> Unit,
    onNegative: ((DialogInterface, Int) -> Unit)?
) = requireActivity().showConfirmDialog(title, message, onPositive, onNegative)

/**
 * Needs an attached fragment with a view, because requireContext, requireView and getString throw
 * otherwise.
 */
suspend fun Fragment.toggleAlarm(
    product: FullProduct,
    service: AlarmScheduler,
    navigate: AppEventBus
) {
    // active is logged as the negation of the stored notificationActive flag.
    AnalyticsLogger.logEvent(
        requireContext(),
        "action_alarm",
        bundleOf(
            "item_id" to product.product.productId.getId().toLong(),
            "item_name" to product.product.name,
            "active" to !product.getDbExtra().notificationActive
        )
    )
    // Disabled or not-permitted alarms offer navigation to main, and an existing alarm offers
    // rescheduling with no negative action. Success shows a tap-to-dismiss snackbar with the time
    // formatted in the default locale and system zone.
    when (val result = service.schedule(product)) {
        is AlarmResult.ServiceDisabled, AlarmResult.NotPermitted -> showConfirmDialog(
            R.string.alarm_disabled, R.string.alarm_disabled_details,
            NavigateToMainAction(navigate), DismissDialogAction() as (DialogInterface, Int) -> Unit
        )
        is AlarmResult.AlreadyScheduled -> showConfirmDialog(
            R.string.alarm_exists, R.string.alarm_already_set,
            RescheduleDialogAction(this, service, product), null
        )
        is AlarmResult.Scheduled -> SnackbarHelper.buildSnackbar(
            requireView(), getString(
                R.string.alarm_scheduled,
                DateTimeFormatter.ofPattern(getString(R.string.alarm_date_format))
                    .withLocale(Locale.getDefault()).withZone(ZoneId.systemDefault())
                    .format(result.scheduledFor)
            )
        ).also { snackbar ->
            snackbar.view.setOnClickListener { snackbar.dismiss() }
        }.show()
        AlarmResult.Error -> SnackbarHelper.showSnackbarRes(requireView(), R.string.alarm_error)
    }
}
