package com.torsano.cliprefactoring.domain.model.ads

import com.torsano.domain.entities.ads.StorytellerStandardAd

/**
 * UI state for the Clip viewer bottom banner ad slot.
 */
internal sealed class BottomBannerAdState {

    /** Banner ad loaded. */
    data class Loaded(val banner: StorytellerStandardAd.BannerStandardAd) : BottomBannerAdState()

    /** Banner ad is loading. */
    data object Loading : BottomBannerAdState()

    /** No banner was available to fill the slot. */
    data object NoFill : BottomBannerAdState()

    /** Loading failed because the ad context was unavailable. */
    class Error : BottomBannerAdState() {
        /**
         * Any two Error instances compare equal, so swapping in a new Error counts as the same
         * state.
         */
        override fun equals(other: Any?): Boolean = this === other || other is Error

        /**
         * A fixed constant keeps the hash consistent with equals across all Error instances.
         */
        override fun hashCode(): Int = -781351396

        override fun toString(): String = "Error(reason=AdContext unavailable)"
    }

    /** Banner ads are disabled. */
    data object Disabled : BottomBannerAdState()
}
