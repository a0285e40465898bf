package com.torsano.domain.entities

/**
 * How the story player was opened: from a list, as a single story, or as clips. mode is carried in
 * fragment arguments and reported to analytics.
 */
enum class PlaybackMode(val mode: String) {
    LIST("LIST"),
    SINGLE("SINGLE"),
    CLIP("CLIP");

    companion object {
        /** The constant whose mode matches; an unknown mode throws IllegalArgumentException. */
        fun fromString(mode: String): PlaybackMode =
            entries.firstOrNull { it.mode == mode } ?: throw IllegalArgumentException("Unknown playback mode: $mode")
    }
}
