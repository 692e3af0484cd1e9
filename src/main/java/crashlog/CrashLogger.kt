package crashlog

import logging.LogSettings
import timber.log.Timber

/** The Timber tree planted at start; Crashlytics is not in the build, so it writes to the log. */
class CrashLogger(private val settings: LogSettings) : Timber.DebugTree() {
    override fun isLoggable(tag: String?, priority: Int): Boolean = priority >= settings.minPriority
}
