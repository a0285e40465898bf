package com.bradara.feature.podcast.components

/** What the audio player's controls do: play, pause, rewind, skip forward, seek and set volume. */
interface IAudioStreamCardCallbacks {
    fun onPlayClicked()
    fun onRewindClicked()
    fun onForwardClicked()
    fun onPlayPauseButtonClick()
    fun onSeekChanged(progress: Float)
    fun onVolumeChanged(progress: Float)
}
