package app.ui.event

import androidx.annotation.StringRes

/** A message a view model has for its screen: a title and a text, shown in an alert. */
data class UiEvent(@StringRes val title: Int, @StringRes val message: Int)
