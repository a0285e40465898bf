/*
 * Maps each restart flag to a player action for this story id. True posts Restart and false posts
 * Finished, replacing whatever action the view model held.
 */
package com.torsano.ui.pager.pages

import com.torsano.domain.ads.entities.StorytellerPlayerAction

private class RestartActionCollector(
    private val storyId: String,
    private val viewModel: StoryPageViewModel2,
) {
    suspend operator fun invoke(restart: Boolean) {
        viewModel.playerActionState.value =
            if (restart) {
                StorytellerPlayerAction.Restart(storyId)
            } else {
                StorytellerPlayerAction.Finished(storyId)
            }
    }
}
