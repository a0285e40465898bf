package com.torsano.ui.pager

import com.bradara.euro2016.R
import com.torsano.ui.customviews.StorytellerPlayer
import kotlinx.coroutines.flow.FlowCollector

class MuteStateCollector(
    private val fragment: StoryFragment,
) : FlowCollector<Boolean> {

    /**
     * A null binding skips only the icon; volume and focus still update.
     */
    override suspend fun emit(isMuted: Boolean) {
        // Update UI based on mute state change
        fragment.binding?.soundButton?.setImageResource(
            if (isMuted) R.drawable.storyteller_ic_sound_off else R.drawable.storyteller_ic_sound_on,
        )

        // Update player volume
        (fragment.storytellerPlayer as StorytellerPlayer).exoPlayer?.setVolume(if (isMuted) 0f else 1f)

        // Request audio focus when the sound is turned on
        if (!isMuted && (fragment.storytellerPlayer as StorytellerPlayer).exoPlayer?.isPlaying == true) {
            // Only request focus if we're actually playing with sound
            (fragment.activity as? StoryPagerActivity)?.storyAudioFocusManager?.requestFocus()
        }
    }
}
