/*
 * Forwards each collected mute value to the native ad's onPlayerAction as MuteStateChanged;
 * nothing happens when there is no ad or callback.
 */
package com.torsano.ui.pager.pages

import com.torsano.domain.ads.entities.StorytellerPlayerAction

class MuteStateCollector(
    val storyNativeAdFragment: StoryNativeAdFragment
) : suspend (Boolean) -> Unit {

    override suspend operator fun invoke(value: Boolean) {
        storyNativeAdFragment.nativeAd?.onPlayerAction
            ?.invoke(
                StorytellerPlayerAction.MuteStateChanged(value)
            )
    }
}
