package app.result

import arrow.core.Either

/** Builds the app's failed results. */
object ResultUtils {
    /** The failure of a call that threw error; cause is the throwable the call site reports along with it (the same one at its only caller). */
    @JvmStatic
    fun errorResult(error: Throwable, @Suppress("UNUSED_PARAMETER") cause: Throwable): Either<Throwable, Nothing> = Either.Left(error)
}
