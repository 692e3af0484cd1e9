package app.ui.util

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** The binding of the fragment's current view, made by bind once per view. */
fun <T : ViewBinding> Fragment.viewBinding(bind: (View) -> T): ReadOnlyProperty<Fragment, T> = object : ReadOnlyProperty<Fragment, T> {
    private var cached: T? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T =
        cached?.takeIf { it.root === thisRef.requireView() } ?: bind(thisRef.requireView()).also { cached = it }
}
