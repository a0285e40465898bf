/*
 * Hands each received StorytellerGamAdAction to handleAdAction on the view model, exactly as
 * GamAdActionDispatcher does.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

import com.torsano.domain.ads.entities.StorytellerGamAdAction

internal class GamAdActionReceiver(
    private val viewModel: ClipTabViewModel,
) {
    suspend fun receive(action: StorytellerGamAdAction) { viewModel.handleAdAction(action) }
}
