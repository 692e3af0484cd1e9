package logging

import timber.log.Timber

/** The app's error log, over Timber. */
object ErrorLogger {
    @JvmStatic
    fun log(e: Throwable) = Timber.e(e)

    @JvmStatic
    fun debug(message: String) = Timber.d(message)
}
