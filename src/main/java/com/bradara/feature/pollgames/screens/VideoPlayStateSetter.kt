/*
 * Wraps one call that sets the poll games view model's video state to PLAYING, as a no-argument
 * function.
 */
package com.bradara.feature.pollgames.screens

import com.bradara.feature.common.datamodels.exoplayer.VideoPlayState
import com.bradara.feature.pollgames.vm.PollGamesViewModel

internal class VideoPlayStateSetter(private val pollGamesViewModel: PollGamesViewModel): () -> Unit {
    override fun invoke() {
        pollGamesViewModel.setPlayState(VideoPlayState.PLAYING)
    }

}
