package productitems

/**
 * A FormattedTextItem built from Kotlin with named and default arguments (the Java class takes
 * them all, with a mask of defaults): the text of textResId formatted with formatArgs, with the
 * top padding when addTopPadding.
 */
fun FormattedTextItem(textResId: Int, addTopPadding: Boolean = false, vararg formatArgs: Any): FormattedTextItem =
    FormattedTextItem(textResId, addTopPadding, arrayOf<Any>(*formatArgs), 0)
