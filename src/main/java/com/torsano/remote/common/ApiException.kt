package com.torsano.remote.common

/**
 * A failure reported by the Storyteller API, as opposed to one of the device or the network.
 */
class ApiException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
