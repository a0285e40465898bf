/*
 * Sends an action-button-tapped event with the action id to the presenter's events; emit suspends,
 * so it needs a coroutine.
 */
package com.torsano.modules.ads.events

import com.torsano.domain.ads.entities.StorytellerGamAdAction

internal class EmitButtonTapped(
    private val controller: NativeAdPresenter,
    private val actionId: String,
) {
    suspend fun emit() {
        controller.events.emit(StorytellerGamAdAction.NativeAdActionButtonTapped(actionId))
    }
}
