/*
 * Sends the native-ad-end event to the presenter's events; it must be called from a coroutine.
 */
package com.torsano.modules.ads.events

import com.torsano.domain.ads.entities.StorytellerGamAdAction

internal class EmitNativeAdEnd(private val controller: NativeAdPresenter) {
    suspend fun emit() {
        controller.events.emit(StorytellerGamAdAction.NativeAdEnd)
    }
}
