/*
 * Holds one serializable settings record that groups sharing, advertising, feature switches, theme
 * and paging options, with a ready-made default in the companion.
 */
package com.torsano.domain.settings.entities

import com.torsano.data.settings.theme.SettingsTheme
import kotlinx.serialization.Serializable

/**
 * Only the three Boolean switches, clipPagingConfig and nonSkippableAdsConfig have defaults, so
 * constructor callers must pass every other field, including theme even though it may be null.
 */
@Serializable
data class Settings(
    val shareMethod: ShareMethod,
    val adSource: AdSource,
    val sharingInstructions: SharingInstructions,
    val adConfig: AdConfiguration,
    val enableSearch: Boolean = false,
    val enableCaptionsInClips: Boolean = false,
    val enableCaptionsInStories: Boolean = false,
    val theme: SettingsTheme?,
    val clipPagingConfig: ClipPagingConfig = ClipPagingConfig(),
    val followFrom: String,
    val nonSkippableAdsConfig: NonSkippableAdsConfig = NonSkippableAdsConfig(),
) {
    companion object {
        /**
         * DEFAULT shares by link, turns ads off, sets followFrom to "integratingApp" and gives
         * theme a non-null SettingsTheme.
         */
        val DEFAULT = Settings(
            shareMethod = ShareMethod.LINK,
            adSource = AdSource.NoAds,
            sharingInstructions = SharingInstructions(),
            adConfig = AdConfiguration(),
            enableSearch = false,
            enableCaptionsInClips = false,
            enableCaptionsInStories = false,
            theme = SettingsTheme(),
            clipPagingConfig = ClipPagingConfig(),
            followFrom = "integratingApp",
            nonSkippableAdsConfig = NonSkippableAdsConfig()
        )
    }
}
