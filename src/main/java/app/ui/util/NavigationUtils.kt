package app.ui.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.pelsarix.pelsarix.R
import com.pelsarix.pelsarix.ui.main.ActivityMain
import logging.ErrorLogger
import uiutil.DialogHelper

/** What the settings screen opens outside itself. */
object NavigationUtils {
    /** A new mail to the app's contact address; with no mail app, the failure is logged. */
    fun openContact(activity: Activity) {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + activity.getString(R.string.contact_email)))
            .putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name))
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            ErrorLogger.error(e)
        }
    }

    /** Closes the screens and starts the app afresh, which opens on the start screen its settings pick. */
    fun finish(activity: Activity) = DialogHelper.restart(activity as ActivityMain)
}
