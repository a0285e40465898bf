/*
 * Events a GAM ad view sends to the player, as a sealed hierarchy so a when over them can be
 * exhaustive. Data classes carry a value (a nullable response id, a press or mute state), while
 * objects carry none and compare by identity.
 */
package com.torsano.domain.ads.entities

/**
 * What a GAM ad view reports back to the player: taps, gestures and video events.
 */
sealed class StorytellerGamAdAction {
    data class NativeAdActionButtonTapped(val googleAdResponseId: String?) : StorytellerGamAdAction()

    data class BannerAdActionButtonTapped(val googleAdResponseId: String?) : StorytellerGamAdAction()

    data class LongPress(val isPressed: Boolean) : StorytellerGamAdAction()

    data class MuteStateToggled(val isMuted: Boolean) : StorytellerGamAdAction()

    object NativeAdPaused : StorytellerGamAdAction()

    object NativeAdResumed : StorytellerGamAdAction()

    object NativeAdEnd : StorytellerGamAdAction()

    object NativeAdVideoLooped : StorytellerGamAdAction()

    object NextPage : StorytellerGamAdAction()

    object PreviousPage : StorytellerGamAdAction()

    object SwipeUp : StorytellerGamAdAction()
}
