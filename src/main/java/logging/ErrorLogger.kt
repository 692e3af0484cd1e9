package logging

import timber.log.Timber

/** The app's log calls, through Timber (and so through CrashLogger). */
object ErrorLogger {
    @JvmStatic
    fun log(message: Any?) = if (message is Throwable) Timber.e(message) else Timber.d(message.toString())

    @JvmStatic
    fun error(e: Throwable) = Timber.e(e)

    @JvmStatic
    fun report(e: Throwable) = Timber.e(e)

    @JvmStatic
    fun debug(message: String) = Timber.d(message)

    @JvmStatic
    fun logError(e: Throwable) = Timber.e(e)

}
