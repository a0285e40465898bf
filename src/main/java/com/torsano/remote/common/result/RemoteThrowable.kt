package com.torsano.remote.common.result

/**
 * A throwable read back by [ThrowableSerializer]: the original class name and stack trace are kept
 * as text, and the message names the original class.
 */
class RemoteThrowable(
    val className: String,
    val details: String?,
    val remoteStackTrace: String,
) : Throwable("$className: $details") {
    override fun toString(): String = remoteStackTrace
}
