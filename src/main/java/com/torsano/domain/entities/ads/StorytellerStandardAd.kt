package com.torsano.domain.entities.ads

import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.gms.ads.nativead.NativeAdView
import com.torsano.domain.ads.entities.StorytellerGamAdAction
import com.torsano.domain.ads.entities.StorytellerPlayerAction
import kotlinx.coroutines.flow.SharedFlow

/**
 * A GAM ad that shows as a view of its own: the view, the actions it reports ([onAdAction]), the
 * player actions it is told ([onPlayerAction]) and the call that releases it ([onDispose]).
 */
sealed class StorytellerStandardAd(
    val adId: String,
    val onAdAction: SharedFlow<StorytellerGamAdAction>,
    val onPlayerAction: (StorytellerPlayerAction) -> Unit,
    val onDispose: () -> Unit,
) {
    /**
     * A native ad bound to [nativeAdView]. [isCustomControlsEnabled] holds when the ad has video
     * that the player's own controls drive. The page, story or clip it was made for is kept.
     */
    class NativeStandardAd(
        adId: String,
        val nativeAdView: NativeAdView,
        onAdAction: SharedFlow<StorytellerGamAdAction>,
        onPlayerAction: (StorytellerPlayerAction) -> Unit,
        val isCustomControlsEnabled: Boolean,
        onDispose: () -> Unit,
        val pageId: String? = null,
        val storyId: String? = null,
        val clipId: String? = null,
        val isVideoAd: Boolean = false,
    ) : StorytellerStandardAd(adId, onAdAction, onPlayerAction, onDispose)

    /** A banner ad in [bannerAdView]; [hasVideoExpandedMode] when its creative is a video. */
    class BannerStandardAd(
        adId: String,
        val bannerAdView: AdManagerAdView,
        onAdAction: SharedFlow<StorytellerGamAdAction>,
        onPlayerAction: (StorytellerPlayerAction) -> Unit,
        val hasVideoExpandedMode: Boolean,
        onDispose: () -> Unit,
    ) : StorytellerStandardAd(adId, onAdAction, onPlayerAction, onDispose)
}
