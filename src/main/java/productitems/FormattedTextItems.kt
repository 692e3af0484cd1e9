package productitems

/** FormattedTextItem as Kotlin callers make it: named arguments, padding off and no arguments by default. */
fun FormattedTextItem(textResId: Int, addTopPadding: Boolean = false, vararg formatArgs: Any) =
    FormattedTextItem(textResId, addTopPadding, arrayOf(*formatArgs), 0)
