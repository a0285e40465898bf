/*
 * Turns each playing flag into a player action and overwrites the view model's current action with
 * it. True posts Play, and false posts Pause carrying the current pause state. The last flag is
 * kept in playing.
 */
package com.torsano.ui.pager.pages

import com.torsano.domain.ads.entities.StorytellerPlayerAction

class PlayPauseActionCollector(
    private val viewModel: StoryPageViewModel2,
) {
    var playing: Boolean = false

    suspend operator fun invoke(value: Boolean) {
        playing = value
        viewModel.playerActionState.value =
            if (playing) {
                StorytellerPlayerAction.Play
            } else {
                StorytellerPlayerAction.Pause(viewModel.pauseState.value)
            }
    }
}
