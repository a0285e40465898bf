/*
 * Holds the mutable snapshot of player status that OverlayAnalyticsListener writes and the overlay
 * reads. Fields start as empty strings, false or zero until a matching event arrives. The two
 * error lists are read-only references to mutable lists, appended to in place rather than
 * replaced.
 */
package com.torsano.ui.debugtools

internal data class State(
    var instance: String = "",
    var isReleased: Boolean = false,
    var playWhenReady: Boolean = false,
    var playWhenReadyChangeReason: String = "",
    var playbackState: String = "",
    var playbackSuppressionReason: String = "",
    var repeatMode: String = "",
    var videoDecoder: String = "",
    var videoFormat: List<String> = emptyList(),
    var audioDecoder: String = "",
    var audioFormat: List<String> = emptyList(),
    val playerErrors: ArrayList<String> = arrayListOf(),
    val codecErrors: ArrayList<String> = arrayListOf(),
    var totalBytesLoaded: Long = 0L,
    var totalLoadTimeMs: Int = 0,
    var downloadBitrate: Long = 0,
    var isLoading: Boolean = false,
    var isPlaying: Boolean = false,
    var droppedFrames: Int = 0,
) {
    /**
     * Written out by hand in declaration order, so a newly added property must also be added here
     * to appear in this text.
     */
    override fun toString(): String = "State(instance=$instance, isReleased=$isReleased, " +
        "playWhenReady=$playWhenReady, playWhenReadyChangeReason=$playWhenReadyChangeReason, " +
        "playbackState=$playbackState, playbackSuppressionReason=$playbackSuppressionReason, repeatMode=$repeatMode, " +
        "videoDecoder=$videoDecoder, videoFormat=$videoFormat, " +
        "audioDecoder=$audioDecoder, audioFormat=$audioFormat, " +
        "playerErrors=$playerErrors, codecErrors=$codecErrors, totalBytesLoaded=$totalBytesLoaded, totalLoadTimeMs=$totalLoadTimeMs, " +
        "downloadBitrate=$downloadBitrate, isLoading=$isLoading, isPlaying=$isPlaying, droppedFrames=$droppedFrames" +
        ")"
}
