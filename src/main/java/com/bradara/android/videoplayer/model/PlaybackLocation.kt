package com.bradara.android.videoplayer.model

/**
 * Where the video plays: on this device, or on a cast device.
 */
enum class PlaybackLocation {
    LOCAL,
    REMOTE
}
