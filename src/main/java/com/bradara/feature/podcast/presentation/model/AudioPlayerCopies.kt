/*
 * Holds the accessibility descriptions for the audio player's controls, such as collapse, play,
 * pause, stop, volume and skip back or forward.
 */
package com.bradara.feature.podcast.presentation.model

data class AudioPlayerCopies(
    val collapseContentDescription: String,
    val liveDividerContentDescription: String,
    val playButtonContentDescription: String,
    val stopButtonContentDescription: String,
    val pauseButtonContentDescription: String,
    val volumeContentDescription: String,
    val goBackSecondsContentDescription: String,
    val goForwardSecondsContentDescription: String
)
