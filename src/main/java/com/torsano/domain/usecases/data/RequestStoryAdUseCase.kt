/*
 * Decides whether an ad should be inserted after a story and routes the request to the matching
 * loader. Settings give the ad source and the story-ad configuration on each call. For the
 * integrating app, a non-empty GAM native-ad list sends the request to the GAM story use case
 * through a suspended continuation. Otherwise the configuration decides, asking the story policy
 * only in the combined mode, before the client fetcher runs. The Storyteller source applies the
 * same decision and calls its own use case, and other sources return null.
 */
package com.torsano.domain.usecases.data

import com.torsano.data.settings.SettingsRepository2
import com.torsano.domain.ads.entities.StorytellerAdRequestInfo
import com.torsano.domain.entities.stories.Story
import com.torsano.domain.settings.entities.AdSource
import com.torsano.domain.settings.entities.StoryAdsConfiguration
import kotlin.coroutines.suspendCoroutine

internal class RequestStoryAdUseCase(
    private val settingsRepository: SettingsRepository2,
    private val getNoAdUseCase: NoAdUseCase,
    private val getAdsBetweenStoriesUseCase: StoryAdsFetcher,
    private val shouldRequestAdForStoryUseCase: ShouldRequestAdForStoryUseCase,
    private val getStorytellerAdsBetweenStoriesUseCase: GetStorytellerAdsBetweenStoriesUseCase,
    private val shouldUseGamRepositoryForAdsUseCase: GamRepositoryHolder,
    private val getGamStoryAdUseCase: GetGamStoryAdUseCase,
) {
    /**
     * Returns the fetched ad object, or null when no story ad applies.
     */
    suspend fun requestStoryAd(
        story: Story,
        currentPageIndex: Int,
        targetCategories: List<String>
    ): Any? {
        val settings = settingsRepository.getSettings()
        val adSource = settings.adSource
        val adConfig = settings.adConfig
        val storiesAdRequestInfo: StorytellerAdRequestInfo.StoriesAdRequestInfo
        when (adSource) {
            AdSource.IntegratingApp -> {
                // Native ads configured for the GAM repository are used instead of client ads
                if (shouldUseGamRepositoryForAdsUseCase.listOfNativeAds().isNullOrEmpty()) {
                    // BetweenPages and BetweenStories both approve without asking the story
                    // policy. Only BetweenStoriesAndPages defers to it, and any other
                    // configuration declines.
                    val shouldShowAd = when (adConfig.storyAds) {
                        is StoryAdsConfiguration.BetweenPages -> true
                        // Matched by equality rather than an is-check.
                        StoryAdsConfiguration.BetweenStories -> true
                        is StoryAdsConfiguration.BetweenStoriesAndPages -> shouldRequestAdForStoryUseCase.shouldShowAd(story)
                        else -> false
                    }

                    // A declined story returns null before any request is built.
                    if (shouldShowAd.not()) {
                        return null
                    }

                    val storytellerAdRequestInfo = StorytellerAdRequestInfo.ItemInfo(story.categories, story.id)
                    // Placement code is the code of the story category whose external id matches
                    // the first target category. If no category matches or the match has no
                    // placement, it is an empty string; for example, targets ["news"] with no
                    // "news" category give "".
                    storiesAdRequestInfo = StorytellerAdRequestInfo.StoriesAdRequestInfo(
                        storytellerAdRequestInfo.categories.firstOrNull {
                            it.externalId == targetCategories.firstOrNull()
                        }?.placementDto?.code ?: "",
                        targetCategories,
                        currentPageIndex,
                        storytellerAdRequestInfo
                    )
                    return getAdsBetweenStoriesUseCase.fetchStoryAd(storiesAdRequestInfo, story)
                } else {
                    // The GAM path skips the configuration and policy checks, and the caller stays
                    // suspended until fetchStoryAd resumes the continuation exactly once.
                    return suspendCoroutine {
                        val storytellerAdRequestInfo = StorytellerAdRequestInfo.ItemInfo(story.categories, story.id)
                        val storiesAdRequestInfo = StorytellerAdRequestInfo.StoriesAdRequestInfo(
                            storytellerAdRequestInfo.categories.firstOrNull {
                                it.externalId == targetCategories.firstOrNull()
                            }?.placementDto?.code ?: "",
                            targetCategories,
                            currentPageIndex,
                            storytellerAdRequestInfo
                        )
                        getGamStoryAdUseCase.fetchStoryAd(
                            it,
                            story,
                            storiesAdRequestInfo
                        )
                    }
                }
            }
            AdSource.Storyteller -> {
                // Uses the same decision table as the integrating-app branch.
                val shouldShowAd = when(adConfig.storyAds) {
                    is StoryAdsConfiguration.BetweenStoriesAndPages -> shouldRequestAdForStoryUseCase.shouldShowAd(story)
                    StoryAdsConfiguration.BetweenStories -> true
                    is StoryAdsConfiguration.BetweenPages -> true
                    else -> false
                }

                if (shouldShowAd.not()) {
                    return null
                }

                val storytellerAdRequestInfo = StorytellerAdRequestInfo.ItemInfo(story.categories, story.id)

                val rdInfo = StorytellerAdRequestInfo.StoriesAdRequestInfo(
                    storytellerAdRequestInfo.categories.firstOrNull {
                        it.externalId == targetCategories.firstOrNull()
                    }?.placementDto?.code ?: "",
                    targetCategories,
                    currentPageIndex,
                    storytellerAdRequestInfo
                )

                // The Storyteller use case's result is returned directly, without a continuation.
                return getStorytellerAdsBetweenStoriesUseCase.fetchStoryAd(
                    adRequestInfo = rdInfo,
                    story = story
                )
            }
            else -> return null
        }
    }
}
