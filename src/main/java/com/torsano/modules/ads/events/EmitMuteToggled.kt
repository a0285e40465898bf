/*
 * Sends a mute-state-toggled event with the stored muted flag to the presenter's events from a
 * coroutine.
 */
package com.torsano.modules.ads.events

import com.torsano.domain.ads.entities.StorytellerGamAdAction

internal class EmitMuteToggled(
    private val controller: NativeAdPresenter,
    private val muted: Boolean,
) {
    suspend fun emit() {
        controller.events.emit(StorytellerGamAdAction.MuteStateToggled(muted))
    }
}
