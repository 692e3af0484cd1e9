package by.elmera.sdk.wsneakers.ui

/**
 * Place for all possible exception types from [WSneakersApi] implementation
 */
open class WSException : Exception {
    /**
     * Open so that more specific errors such as WSCameraException can extend it and still be
     * caught as WSException.
     */
    constructor(throwable: Throwable) : super(throwable)
    /**
     * A message-only exception carries no cause.
     */
    constructor(message: String) : super(message)
}
