package com.torsano

/**
 * Told each [LoadingEvent] of a media load that it was handed to.
 */
interface MediaLoadingListener {
    fun onEvent(event: LoadingEvent)
}
