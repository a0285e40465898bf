/*
 * Loads the user's settings from the authorized settings API and maps the response DTO into the
 * domain Settings. fetchSettings first reads the user id, then fetches and parses the response. It
 * then derives the ad source, share method, sharing texts, ad placements and feature flags in
 * turn. Ad placements are built only when the ad source is not NoAds. A missing features block
 * falls back to fixed defaults.
 */
package com.torsano.data.settings

import com.torsano.domain.settings.entities.AdConfiguration
import com.torsano.domain.settings.entities.AdSource
import com.torsano.domain.settings.entities.ClipAdsConfiguration
import com.torsano.domain.settings.entities.ClipPagingConfig
import com.torsano.domain.settings.entities.ClipSharingInstructions
import com.torsano.domain.settings.entities.NonSkippableAdsConfig
import com.torsano.domain.settings.entities.PollSharingInstructions
import com.torsano.domain.settings.entities.Settings
import com.torsano.domain.settings.entities.ShareMethod
import com.torsano.domain.settings.entities.SharingInstructions
import com.torsano.domain.settings.entities.StoryAdsConfiguration
import com.torsano.remote.common.parse
import com.torsano.remote.dtos.AdSourceDto
import com.torsano.remote.dtos.SettingsDto
import com.torsano.remote.dtos.StoryAdsConfigurationDto
import com.torsano.remote.settings.SettingsAuthorizedApi
import com.torsano.data.storage.UserService
import com.torsano.ui.common.orFalse
import com.torsano.ui.common.orZero

/**
 * Stores no result between calls, so every fetchSettings call queries both userService and the API
 * again.
 */
internal class SettingsRepository(
    private val settingsAuthorizedApiService: SettingsAuthorizedApi,
    private val userService: UserService
) {
    /**
     * Nothing here catches exceptions, so a failing user id lookup, request or parse propagates to
     * the caller.
     */
    suspend fun fetchSettings(): Settings {
        // The user id is an argument of the settings request, so this lookup must complete before
        // the fetch.
        val userData = userService.userId()
        val settings = settingsAuthorizedApiService.fetchSettings(userData).parse(SettingsDto.serializer())

        // This exhaustive when has no else branch, so adding an AdSourceDto constant stops
        // compilation until it is mapped here.
        val adSource = when (settings.adSource) {
            AdSourceDto.NoAds -> AdSource.NoAds
            AdSourceDto.IntegratingApp -> AdSource.IntegratingApp
            AdSourceDto.Storyteller -> AdSource.Storyteller
        }

        // The mapping goes by the DTO constant's name, so the two enums must keep matching names.
        val shareMethod = ShareMethod.fromName(settings.shareMethod.name)

        val sharingInstructions = settings.sharing.run {
            // Poll texts are positional: first, second, third and fourth become default,
            // resultsOnly, resultsLive and resultsDeclare. Clip texts map first to default and
            // second to video1xn.
            SharingInstructions(
                default = defaultText,
                email = email,
                poll = PollSharingInstructions(
                    default = poll.first,
                    resultsOnly = poll.second,
                    resultsLive = poll.third,
                    resultsDeclare = poll.fourth
                ),
                quiz = quiz,
                clips = ClipSharingInstructions(
                    default = clips.first,
                    video1xn = clips.second
                )
            )
        }

        // With NoAds the adConfig DTO is ignored and a default-constructed AdConfiguration is used
        // instead.
        val adPlacements = if (adSource != AdSource.NoAds) {
            settings.adConfig.let { config ->
                val storyAds: StoryAdsConfiguration? = config.storyAds?.let { config ->
                    when (config.type) {
                        // Inside this lambda, config is the storyAds DTO and shadows the outer
                        // adConfig. BetweenStories takes no intervals or limit, so those DTO
                        // values are dropped.
                        StoryAdsConfigurationDto.StoryAdsTypeDto.BetweenStories -> {
                            StoryAdsConfiguration.BetweenStories
                        }

                        // This case uses both storyInterval and pageInterval unchanged; only limit
                        // is passed through orZero.
                        StoryAdsConfigurationDto.StoryAdsTypeDto.BetweenStoriesAndPages -> {
                            StoryAdsConfiguration.BetweenStoriesAndPages(
                                enableAdAfterStoryCount = config.storyInterval,
                                enableAdAfterPageCount = config.pageInterval,
                                maxAdCount = config.limit.orZero()
                            )
                        }

                        // Only pageInterval is used here; storyInterval is ignored for this type.
                        StoryAdsConfigurationDto.StoryAdsTypeDto.BetweenPages -> {
                            StoryAdsConfiguration.BetweenPages(
                                enableAdAfterPageCount = config.pageInterval,
                                maxAdCount = config.limit.orZero()
                            )
                        }

                        // Disabled yields null, the same result as a missing storyAds block.
                        StoryAdsConfigurationDto.StoryAdsTypeDto.Disabled -> {
                            null
                        }

                    }
                }

                // Here config is the clips DTO. A missing clips block leaves clipAds null;
                // otherwise interval passes through unchanged and limit goes through orZero.
                val clipAds: ClipAdsConfiguration? = config.clips?.let { config ->
                    ClipAdsConfiguration.BetweenClips(
                        enableAdAfterClipCount = config.interval,
                        maxAdCount = config.limit.orZero()
                    )
                }
                // The two placements are independent: for example, storyAds Disabled with clips
                // present gives storyAds null and a BetweenClips clipAds.
                AdConfiguration(storyAds = storyAds, clipAds = clipAds)
            }
        } else AdConfiguration()


        // features may be null, so every read from it below is null-guarded.
        val extras = settings.features

        // paging and nonSkippableAds use plain let rather than ?.let, so both configs are always
        // built. With no paging block, pageSize is 20 and preloadCount is 5. followFrom falls back
        // to "integratingApp".
        return Settings(
            shareMethod = shareMethod,
            adSource = adSource,
            sharingInstructions = sharingInstructions,
            adConfig = adPlacements,
            enableSearch = extras?.enableSearch ?: false,
            enableCaptionsInClips = extras?.enableCaptionsInClips ?: false,
            enableCaptionsInStories = extras?.enableCaptionsInStories ?: false,
            theme = settings.theme,
            clipPagingConfig = extras?.paging.let { paging ->
                ClipPagingConfig(
                    isEnabled = paging?.isEnabled.orFalse(),
                    pageSize = paging?.pageSize ?: 20,
                    preloadCount = paging?.preloadCount ?: 5
                )
            },
            followFrom = extras?.followFrom ?: "integratingApp",
            nonSkippableAdsConfig = extras?.nonSkippableAds.let {
                // delaySeconds is converted to milliseconds, so a value of 4 gives 4000. Without a
                // nonSkippableAds block, ms is 3000 and enable comes from orFalse on null.
                NonSkippableAdsConfig(
                    enable = it?.enabled.orFalse(),
                    ms = if (it != null) it.delaySeconds * 1_000L else 3000L
                )
            }
        )
    }
}
