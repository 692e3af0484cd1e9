package navigation

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import arrow.core.Either
import logging.ErrorLogger

/** Navigation helpers of the screens: leave a screen, start another, or hand a URL to another app. */
object FragmentNavigation {
    /** Goes up from fragment in the navigation host that holds it. */
    @JvmStatic
    fun navigateUp(fragment: Fragment): Boolean = NavHostFragment.findNavController(fragment).navigateUp()

    /** Opens url in another app (a browser); Left when no app can open it. */
    @JvmStatic
    fun tryOpenUrl(fragment: Fragment, url: String): Either<Throwable, Unit> =
        Either.catch { fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }

    /** Starts intent from fragment; with nothing to handle it, the failure is logged. */
    @JvmStatic
    fun startActivity(fragment: Fragment, intent: Intent) {
        try {
            fragment.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            ErrorLogger.error(e)
        }
    }
}
