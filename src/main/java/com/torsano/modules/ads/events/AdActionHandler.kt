package com.torsano.modules.ads.events

import com.torsano.domain.ads.entities.StorytellerGamAdAction

/**
 * Takes a fling over a story's native ad (SwipeGestureListener). A swipe up goes out to the player
 * as SwipeUp and is consumed; the other directions are left to the views beneath.
 */
internal class AdActionHandler(private val presenter: NativeAdPresenter) : (AdAction) -> Boolean {
    override fun invoke(action: AdAction): Boolean {
        if (action != AdAction.UP) return false
        presenter.events.tryEmit(StorytellerGamAdAction.SwipeUp)
        return true
    }
}
