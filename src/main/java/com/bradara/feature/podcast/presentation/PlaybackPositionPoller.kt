/*
 * Polls podcast playback progress on the service's main handler. Each run reads the controller
 * position and the cached show state. For podcast roots only, it launches
 * checkPlaybackPositionStep1 on the view-model scope with the position, the total time and a
 * derived streaming state. The run then posts a fresh poller 100 ms later for as long as
 * isServiceActive stays true, so polling stops only when that flag clears.
 */
package com.bradara.feature.podcast.presentation

import androidx.lifecycle.viewModelScope
import androidx.media3.common.Player
import com.bradara.feature.podcast.components.AudioStreamingState
import kotlinx.coroutines.launch

internal class PlaybackPositionPoller(
    private val audioStreamService: AudioStreamService
) : Runnable {
    override fun run() {
        val timePassed = audioStreamService.playbackController.currentPosition
        val lastTimePassed = audioStreamService.audioShowState.value?.timePassed
        // With no cached show state the total falls back to 1, which passes the positive check
        // below.
        val totalTime = audioStreamService.audioShowState.value?.totalTime ?: 1L
        if (totalTime > 0 && audioStreamService.currentRootId == "__PODCASTS__") {
            // update progress
            val playerState = when (audioStreamService.pendingCount) {
                // pendingCount holds the last Player state code stored by PlayerEventsHandler.
                // Buffering maps to LOADING, idle and ended map to STOPPED, and any other code
                // follows isPlaying.
                Player.STATE_BUFFERING -> AudioStreamingState.LOADING
                Player.STATE_IDLE -> AudioStreamingState.STOPPED
                Player.STATE_ENDED -> AudioStreamingState.STOPPED
                else -> if (audioStreamService.isPlaying) AudioStreamingState.PLAYING else AudioStreamingState.STOPPED
            }

            // Zero positions and positions equal to the cached timePassed are skipped, so a player
            // paused at 30000 ms launches nothing on later ticks.
            if (timePassed != 0L && (lastTimePassed == null || lastTimePassed != timePassed)) {
                audioStreamService.viewModelScope.launch {
                    audioStreamService.checkPlaybackPositionStep1(
                        timePassed,
                        totalTime,
                        playerState
                    )
                }
            }
        }

        // Keep polling while the service is active
        if (audioStreamService.isServiceActive) {
            // A new poller instance is posted each time, giving roughly ten ticks per second.
            audioStreamService.mainHandler.postDelayed(PlaybackPositionPoller(audioStreamService), 100)
        }
    }
}
