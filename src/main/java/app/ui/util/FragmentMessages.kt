package app.ui.util

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import kotlinx.coroutines.flow.Flow

/** Hands each of a view model's messages to show while the view is started. */
fun <T> Fragment.collectMessages(messages: Flow<T>, show: (T) -> Unit) = collectFlowInUi(messages) { show(it) }

/** Shows title and message in an alert with an OK button. */
fun Fragment.showAlert(@StringRes title: Int, @StringRes message: Int) =
    requireActivity().showConfirmDialog(title, message, { _, _ -> }, null)
