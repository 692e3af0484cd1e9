package api.client

import result.Either
import result.Either.ErrorResult
import result.Either.OkResult
import retrofit2.Response
import kotlin.coroutines.cancellation.CancellationException

/** Runs the call; a thrown exception becomes ErrorResult, except cancellation, which is rethrown. */
suspend fun <T> apiCall(call: suspend () -> T): Either<T> =
    try {
        OkResult(call())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        ErrorResult(e)
    }

fun isTransient(e: Throwable): Boolean = ErrorMapper.isTransient(e)

/** ErrorMapper.toResult: the body of a success (null is an error), else the error body's message. */
fun <T> Either<Response<T>>.toErrorResult(): Either<T> = ErrorMapper.toResult(toArrow()).toResult()

/** ErrorMapper.toErrorResult: as toErrorResult, but a null body is a success. */
fun <T> Either<Response<T>>.toNullableErrorResult(): Either<T?> = ErrorMapper.toErrorResult(toArrow()).toResult()

private fun <T> Either<T>.toArrow(): arrow.core.Either<Throwable, T> = when (this) {
    is OkResult -> arrow.core.Either.Right(value)
    is ErrorResult -> arrow.core.Either.Left(error)
}

private fun <T> arrow.core.Either<Throwable, T>.toResult(): Either<T> = fold({ ErrorResult(it) }, { OkResult(it) })
