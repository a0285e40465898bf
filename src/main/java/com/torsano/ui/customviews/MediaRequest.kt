package com.torsano.ui.customviews

/**
 * How a page asks the player to play: a provisional request plays even if the video was paused
 * while it waited for the first frame.
 */
enum class MediaRequest {
    Default,
    PROVISIONAL,
}

/** One play request of a video, remembered when a pause lands while the request waits. */
internal data class PlayRequestKey(val id: String, val request: MediaRequest)
