/*
 * Passes a StorytellerGamAdAction straight to the view model's handleAdAction, running in the
 * caller's coroutine.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

import com.torsano.domain.ads.entities.StorytellerGamAdAction

internal class GamAdActionDispatcher(
    private val viewModel: ClipTabViewModel,
) {
    suspend fun dispatch(action: StorytellerGamAdAction) { viewModel.handleAdAction(action) }
}
