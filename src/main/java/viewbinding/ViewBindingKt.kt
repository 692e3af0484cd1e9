package viewbinding

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.ui.util.viewBinding as bindingOfView
import kotlin.properties.ReadOnlyProperty

/** The binding of the fragment's current view (app.ui.util.viewBinding), under the name the screens import. */
fun <T : ViewBinding> Fragment.viewBinding(bind: (View) -> T): ReadOnlyProperty<Fragment, T> = bindingOfView(bind)
