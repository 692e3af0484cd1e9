package viewbinding

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.ui.util.viewBinding as fragmentViewBinding

/** The binding of fragment's current view, called as viewBinding(fragment, X::bind): see app.ui.util.viewBinding. */
fun <T : ViewBinding> viewBinding(fragment: Fragment, bind: (View) -> T) = fragment.fragmentViewBinding(bind)
