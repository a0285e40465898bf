package es.lorretec.media3.common.endeavor

/**
 * Counts events in a time window of windowMs that starts with the first event counted; an event
 * after the window has passed starts a new one. increment tells when the count goes past maxCount.
 */
class SlidingCounter(val maxCount: Int, val windowMs: Long) {
    @JvmField
    var count = 0

    @JvmField
    var windowStartMs = 0L

    fun increment(nowMs: Long): Boolean {
        if (count == 0 || nowMs - windowStartMs > windowMs) {
            windowStartMs = nowMs
            count = 0
        }
        count++
        return count > maxCount
    }

    /** Zeroes the count and the window, so the next event starts a new window. */
    fun reset() {
        count = 0
        windowStartMs = 0L
    }
}
