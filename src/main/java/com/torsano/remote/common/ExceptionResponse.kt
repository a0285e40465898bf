package com.torsano.remote.common

/**
 * An exception occurred while trying to request data.
 *
 * @param exception that occurred
 */
data class ExceptionResponse(val exception: Exception) : FailedResponse() {

    /**
     * Message extracted from [exception]
     */
    val message: String? = exception.localizedMessage

    /**
     * The localized message may be null, which this prints as "null".
     */
    override fun toString(): String {
        return "[d](message=$message)"
    }
}
