package com.torsano.remote.dtos

import com.torsano.data.settings.theme.SettingsTheme
import kotlinx.serialization.Serializable

/**
 * The settings of the current API key as the settings API sends them; SettingsRepository maps
 * them to the domain Settings.
 */
@Serializable
internal data class SettingsDto(
    val adSource: AdSourceDto = AdSourceDto.NoAds,
    val shareMethod: ShareMethodDto = ShareMethodDto.LINK,
    val sharing: SharingDto = SharingDto(),
    val adConfig: AdConfigDto = AdConfigDto(),
    val features: FeaturesDto? = null,
    val theme: SettingsTheme? = null,
) {
    /** The share texts: the default, e-mail, the four poll texts, quiz and the two clip texts. */
    @Serializable
    data class SharingDto(
        val defaultText: String = "",
        val email: String = "",
        val poll: PollTextsDto = PollTextsDto(),
        val quiz: String = "",
        val clips: ClipTextsDto = ClipTextsDto(),
    )

    /** The poll share texts: default, results only, live results, declared results. */
    @Serializable
    data class PollTextsDto(
        val first: String = "",
        val second: String = "",
        val third: String = "",
        val fourth: String = "",
    )

    /** The clip share texts: default and a 1xn video. */
    @Serializable
    data class ClipTextsDto(
        val first: String = "",
        val second: String = "",
    )

    /** The ad placements; a missing block means no ads of that kind. */
    @Serializable
    data class AdConfigDto(
        val storyAds: StoryAdsConfigurationDto? = null,
        val clips: ClipAdsConfigurationDto? = null,
    )

    /** Clip ads: after how many clips, and the most ads (a missing limit reads as 0). */
    @Serializable
    data class ClipAdsConfigurationDto(
        val interval: Int = 0,
        val limit: Int? = null,
    )
}
