package com.torsano.cliprefactoring.presentation.clip.single

/**
 * The clip's last scrub: when it happened (wall-clock ms), where it ended and the clip's length
 * (ms). ClipEndedHandler counts a completion right after a scrub near the end as scrubbed.
 */
internal class ClipCompletionTracker {
    var lastSeekTime = 0L
    var position = 0L
    var duration = 0L

    /** Forgets the last scrub; zero marks each value as unset. */
    fun resetTimers() {
        lastSeekTime = 0L
        position = 0L
        duration = 0L
    }
}
