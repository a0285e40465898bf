package com.galrefen.sdk.android.error

/**
 * Galrefen sdk error.
 */
public sealed class GalrefenSdkError : Throwable() {

    /**
     * Thrown when we attempted to refresh expired auth tokens, but got back the same tokens.
     */
    public data object RefreshedTokenMatchesExpiredOne : GalrefenSdkError()

    /**
     * Thrown when we have no auth tokens stored.
     */
    public data object MissingAuthToken : GalrefenSdkError()

    /**
     * Thrown when the HTTP service reports an invalid request.
     */
    public data object InvalidRequest : GalrefenSdkError()

    /**
     * Thrown when a request fails with an HTTP error status code.
     *
     * @param code The status code of the request.
     * @param debugInfo Debug message for the failed request.
     */
    public data class InvalidStatusCode(
        val code: Int,
        val debugInfo: String?,
    ) : GalrefenSdkError()

    /**
     * Generic error which may be trying to inform what went wrong with some debug data.
     *
     * @param debugInfo Debug message.
     */
    public data class Generic(
        val debugInfo: String? = null,
    ) : GalrefenSdkError()
}
