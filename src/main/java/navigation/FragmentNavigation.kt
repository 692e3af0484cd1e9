package navigation

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBindings
import arrow.core.Either
import arrow.core.left
import arrow.core.right

/** Helpers of the screens: views of a row's binding, and intents that leave the app. */
object FragmentNavigation {
    /** Goes up from fragment in the navigation host that holds it. */
    @JvmStatic
    fun navigateUp(fragment: Fragment): Boolean = NavHostFragment.findNavController(fragment).navigateUp()

    /** The view with this id inside root (ViewBindings.findChildViewById), or null. */
    @JvmStatic
    fun findView(root: View, id: Int): View? = ViewBindings.findChildViewById(root, id)

    /** Starts the intent from the fragment; Left when no app on the device takes it. */
    @JvmStatic
    fun startActivity(fragment: Fragment, intent: Intent): Either<ActivityNotFoundException, Unit> = try {
        fragment.startActivity(intent)
        Unit.right()
    } catch (e: ActivityNotFoundException) {
        e.left()
    }

    /** Opens url in an app outside this one (a browser); Left when there is none. */
    @JvmStatic
    fun tryOpenUrl(fragment: Fragment, url: String): Either<ActivityNotFoundException, Unit> =
        startActivity(fragment, Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}
