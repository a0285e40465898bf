package com.torsano.data.platform

/**
 * A sink for the SDK's warnings.
 */
interface Logger2 {
    fun warn(message: String, tag: String, error: Throwable?)
}
