package com.torsano.cliprefactoring.presentation.clip.single

import com.torsano.domain.ads.entities.StorytellerPlayerAction
import kotlinx.coroutines.flow.update

/**
 * Collection action for mute state changes.
 * Tracks mute state and propagates to the ad player action callback.
 */
class MuteStateCollector(
    private val viewModel: ClipPlayerViewModel,
) {
    /**
     * Starts unmuted until the first value arrives.
     */
    private var muted = false

    suspend fun invoke(value: Boolean) {
        // Both the UI state and the ad callback read this one stored value, so they never report
        // different mute states.
        muted = value
        // Update UI state
        viewModel._state.update { currentState ->
            currentState.copy(isMuted = muted)
        }
        // Propagate to ad player action
        viewModel.clip.standardAdMetaData?.nativeStandardAd?.onPlayerAction?.invoke(
            StorytellerPlayerAction.MuteStateChanged(muted)
        )
    }
}
