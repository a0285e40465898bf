package com.alletec.doris.entity

/**
 * Both directions default to 30 000 ms, i.e. 30 seconds per seek.
 */
data class SeekInterval(
    val seekBackwardIntervalMs: Long = 30_000, // Default backward interval
    val seekForwardIntervalMs: Long = 30_000   // Default forward interval
) {
    companion object
}
