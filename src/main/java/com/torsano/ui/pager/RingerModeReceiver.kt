/*
 * Keeps the story player in line with the device ringer mode each time the broadcast arrives. The
 * receiver compares the current mode with the one saved in the activity's audio focus manager.
 * Only on a change does it save the new mode, emit the silent-mode flag to the manager's events
 * and adjust the player.
 */
package com.torsano.ui.pager

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.torsano.ui.common.orFalse
import com.torsano.ui.customviews.StorytellerPlayer
import kotlinx.coroutines.launch

internal class RingerModeReceiver(
    private val activity: StoryPagerActivity
) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        val audioManager = activity.storyAudioFocusManager
        val player = (activity.storytellerPlayer as StorytellerPlayer).exoPlayer
        // A broadcast with an unchanged mode does nothing, because the saved mode already matches.
        if (audioManager.savedRingerMode != audioManager.audioManager.value.ringerMode) {
            audioManager.savedRingerMode = audioManager.audioManager.value.ringerMode
            audioManager.scope.launch {
                audioManager.mutableEvents.emit(audioManager.isSilentMode())
            }
            // Silent mode sets the volume to 0 and starts the focus job; otherwise the volume goes
            // back to 1 and focus is requested only while the player is playing.
            if (audioManager.isSilentMode()) {
                audioManager.focusPaused = false
                player?.volume = 0f
                audioManager.startAudioFocusJob()
            } else {
                player?.volume = 1f
                if (player?.isPlaying.orFalse()) {
                    audioManager.requestFocus()
                }
            }
        }
    }
}
