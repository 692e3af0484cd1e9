package navigation

import android.content.ActivityNotFoundException
import android.content.Intent
import androidx.fragment.app.Fragment
import logging.ErrorLogger

/** Navigation helpers for fragments. */
object FragmentNavigation {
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
