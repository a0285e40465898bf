/*
 * Suspending callback that hands each ad action straight to the view model's sendEvent and waits
 * for it to return.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import com.torsano.domain.ads.entities.StorytellerGamAdAction

class NativeAdEventForwarder(
    private val viewModel: ClipPlayerViewModel
) : suspend (StorytellerGamAdAction) -> Unit {
    override suspend fun invoke(input: StorytellerGamAdAction) {
        viewModel.sendEvent(input)
    }
}
