package result

/** The result of an API call or a repository step: a value, or the error that stopped it. */
sealed class Either<out T> {
    data class OkResult<out T>(val value: T) : Either<T>()
    data class ErrorResult(val error: Throwable) : Either<Nothing>()
}
