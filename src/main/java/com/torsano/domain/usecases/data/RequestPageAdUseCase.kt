/*
 * Decides whether an ad should follow a story page and, if so, builds the request and hands it to
 * one of three loaders. Each call reads the ad source and the story-ad configuration from
 * settings. For the integrating app, a non-empty GAM native-ad list sends the request to the GAM
 * observer. Otherwise the page policy and the configuration gate the client loader. The
 * Storyteller source passes the same gates before its own use case, and every other outcome
 * returns null.
 */
package com.torsano.domain.usecases.data

import com.torsano.data.settings.SettingsRepository2
import com.torsano.domain.ads.entities.StorytellerAdRequestInfo
import com.torsano.domain.entities.pages.Page
import com.torsano.domain.entities.stories.Story
import com.torsano.domain.settings.entities.AdSource
import com.torsano.domain.settings.entities.StoryAdsConfiguration
import kotlin.coroutines.suspendCoroutine

internal class RequestPageAdUseCase(
    private val settingsRepository: SettingsRepository2,
    private val getNoAdUseCase: NoAdUseCase,
    private val getClientPageAdUseCase: StoryAdsLoader,
    private val shouldRequestAdForPageUseCase: BetweenPagesAdsPolicy,
    private val getStorytellerPageAdUseCase: StoryAdsUseCase,
    private val shouldUseGamRepositoryForAdsUseCase: GamRepositoryHolder,
    private val getGamPageAdUseCase: StoryAdsObserver,
) {
    /**
     * Returns the loader's ad object, or null whenever no ad should be shown for this page.
     */
    suspend fun requestPageAd(
        story: Story,
        page: Page,
        currentPageIndex: Int,
        targetCategories: List<String>
    ): Any? {
        // Settings are fetched on every call rather than held in a field.
        val settings = settingsRepository.getSettings()
        val adSource = settings.adSource
        val adConfig = settings.adConfig
        val storiesAdRequestInfo: StorytellerAdRequestInfo.StoriesAdRequestInfo
        when (adSource) {
            AdSource.IntegratingApp -> {
                // Native ads configured for the GAM repository are used instead of client ads
                if (shouldUseGamRepositoryForAdsUseCase.listOfNativeAds().isNullOrEmpty()) {
                    // Every configuration, BetweenPages included, leaves the decision to the page
                    // policy.
                    val shouldShowAd = shouldRequestAdForPageUseCase.shouldShowAd(page)

                    // A declined page ends the request before the configuration is even checked.
                    if (shouldShowAd.not()) {
                        return null
                    }

                    // Only the two configurations that include page ads go on; any other
                    // configuration returns null even after the policy approved the page.
                    when (adConfig.storyAds) {
                        is StoryAdsConfiguration.BetweenStoriesAndPages,
                        is StoryAdsConfiguration.BetweenPages -> {
                            val storytellerAdRequestInfo = StorytellerAdRequestInfo.ItemInfo(story.categories, story.id)
                            // The placement code comes from the story category whose external id
                            // equals the first target category. For example, targets
                            // ["sport","news"] and a "sport" category with placement code "p1"
                            // give "p1". No match, or a missing placement, gives an empty string.
                            storiesAdRequestInfo = StorytellerAdRequestInfo.StoriesAdRequestInfo(
                                storytellerAdRequestInfo.categories.firstOrNull {
                                    it.externalId == targetCategories.firstOrNull()
                                }?.placementDto?.code ?: "",
                                targetCategories,
                                currentPageIndex,
                                storytellerAdRequestInfo
                            )


                            return getClientPageAdUseCase.requestPageAd(storiesAdRequestInfo, page)
                        }

                        else -> {
                            return null
                        }
                    }
                } else {
                    // The GAM branch skips the page policy and configuration checks. The coroutine
                    // stays suspended until fetchPageAd resumes the continuation, which must
                    // happen exactly once.
                    return suspendCoroutine {
                        val storytellerAdRequestInfo = StorytellerAdRequestInfo.ItemInfo(story.categories, story.id)

                        val rdInfo = StorytellerAdRequestInfo.StoriesAdRequestInfo(
                            storytellerAdRequestInfo.categories.firstOrNull {
                                it.externalId == targetCategories.firstOrNull()
                            }?.placementDto?.code ?: "",
                            targetCategories,
                            currentPageIndex,
                            storytellerAdRequestInfo
                        )

                        getGamPageAdUseCase.fetchPageAd(
                            adRequestInfo = rdInfo,
                            page = page,
                            continuation = it,
                            story = story
                        )
                    }
                }
            }
            // The Storyteller source ignores the GAM native-ad list.
            AdSource.Storyteller -> {
                // The decision to show an ad follows the same rule as the client branch: the page
                // policy decides for every configuration.
                val shouldShowAd = shouldRequestAdForPageUseCase.shouldShowAd(page)

                if (shouldShowAd.not()) {
                    return null
                }

                // Applies the same configuration gate as the client branch, written as a negated
                // type check.
                if (adConfig.storyAds !is StoryAdsConfiguration.BetweenStoriesAndPages &&
                    adConfig.storyAds !is StoryAdsConfiguration.BetweenPages
                ) {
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

                // The result is returned directly, without a continuation.
                return getStorytellerPageAdUseCase.requestPageAd(
                    adRequestInfo = rdInfo,
                    page = page
                )
            }
            else -> return null
        }
    }
}
