/*
 * Maps each transitioning flag to a player action, Transition for true and IDLE for false, and
 * keeps the last flag in transitioning.
 */
package com.torsano.ui.pager.pages

import com.torsano.domain.ads.entities.StorytellerPlayerAction

internal class TransitionActionCollector(
    private val viewModel: StoryPageViewModel2,
) {
    var transitioning: Boolean = false

    suspend operator fun invoke(value: Boolean) {
        transitioning = value
        viewModel.playerActionState.value =
            if (transitioning) {
                StorytellerPlayerAction.Transition
            } else {
                StorytellerPlayerAction.IDLE
            }
    }
}
