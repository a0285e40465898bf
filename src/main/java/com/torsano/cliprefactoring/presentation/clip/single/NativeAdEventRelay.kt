/*
 * Suspending callback passing every received ad action unchanged to the view model's sendEvent,
 * suspending until that call finishes.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import com.torsano.domain.ads.entities.StorytellerGamAdAction

class NativeAdEventRelay(
    private val viewModel: ClipPlayerViewModel,
) : suspend (StorytellerGamAdAction) -> Unit {
    override suspend fun invoke(p1: StorytellerGamAdAction) {
        viewModel.sendEvent(p1)
    }
}
