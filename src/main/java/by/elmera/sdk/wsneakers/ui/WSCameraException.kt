package by.elmera.sdk.wsneakers.ui

/**
 * Exception of [WSneakersApi] implementation.
 * Useful for distinguishing errors related to camera/surfaces from other exceptions
 */
class WSCameraException : WSException {
    /**
     * Subclass of WSException, so a handler for WSException also catches it; catch this type first
     * to separate camera failures.
     */
    constructor(throwable: Throwable) : super(throwable)
    constructor(message: String) : super(message)
}
