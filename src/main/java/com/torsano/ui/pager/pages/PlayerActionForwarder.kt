/*
 * Remembers the latest player action and passes it to the native ad's callback; nothing is
 * forwarded when the ad or its callback is null.
 */
package com.torsano.ui.pager.pages

import com.torsano.domain.ads.entities.StorytellerPlayerAction

internal class PlayerActionForwarder(
    private val owner: StoryNativeAdFragment,
) {
    var playerAction: StorytellerPlayerAction? = null
        set
    suspend operator fun invoke(action: StorytellerPlayerAction) {
        playerAction = action
        owner.nativeAd?.onPlayerAction?.invoke(action)
    }
}
