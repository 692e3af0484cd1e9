package app.ui.filter

import android.widget.CompoundButton
import app.databinding.ItemFilterBinding

/** Checking a filter row's radio is a tap on the row: the list's item click listener applies the row's filter. */
class CheckedChangeListener(private val viewBinding: ItemFilterBinding) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        if (isChecked) viewBinding.root.performClick()
    }
}

/** Stands in while FilterItem sets the radio to the stored selection, so that is no tap. */
class NoOpCheckedChangeListener : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) = Unit
}
