/*
 * Fetches one ad for a story by asking each module in turn and reports the outcome through the
 * caller's continuation. fetch takes the logger, ad context and pending-request map from the
 * repository and marks the story as the designated entity. It then suspends on each module's
 * callback-style getAd until one yields a non-null AdResult. On each path through fetch,
 * resultContinuation is resumed once, with the ad or with null.
 */
package com.torsano.data

import com.torsano.domain.ads.entities.AdResult
import com.torsano.domain.ads.entities.StorytellerAdRequestInfo
import com.torsano.domain.ads.ports.StorytellerModule
import com.torsano.domain.entities.stories.Story
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

internal class GamAdFetcher(
    private val repository: StoryAdsRepositoryImpl,
    private val story: Story,
    private val modules: List<StorytellerModule>,
    private val resultContinuation: Continuation<AdResult?>,
    private val requestInfo: StorytellerAdRequestInfo.StoriesAdRequestInfo,
) {
    suspend fun fetch() {
        repository.logger.debug("Requesting gam ad for story ${story.id}", tag = "StorytellerGamLogger")

        // Without an ad context no module is asked; the caller gets null at once.
        val adContext = repository.adContextProvider.getAdContext() ?: run {
            repository.logger.error(
                "Error fetching gam ad for story ${story.id}: AdContext is null",
                tag = "StorytellerGamLogger"
            )
            resultContinuation.resume(null)
            return
        }
        adContext.setDesignatedEntity(story.id)
        var result: AdResult? = null
        // Try each module in turn until one delivers an ad
        for (module in modules) {
            // suspendCoroutine turns the module's callbacks into a suspension; onError resumes
            // with null so the loop moves on to the next module.
            result = suspendCoroutine { continuation ->
                repository.logger.debug(
                    "Requesting gam ad for story ${story.id} using module $module",
                    tag = "StorytellerGamLogger"
                )
                module.getAd(
                    adContext = adContext,
                    adRequestInfo = requestInfo,
                    onComplete = StoryAdResultCallback(
                        repository,
                        story,
                        requestInfo,
                        continuation
                    ),
                    onError = { error: String ->
                        repository.logger.error(
                            "[${module}] Error fetching story gam ad for story ${story.id}. error: \"$error\"",
                            tag = "StorytellerGamLogger"
                        )
                        continuation.resume(null)
                    }
                )
            }
            // The first non-null result wins and the remaining modules are never asked.
            if (result != null) {
                repository.logger.debug(
                    "Gam ad for story ${story.id} fetched",
                    tag = "StorytellerGamLogger"
                )
                resultContinuation.resume(result)
                return
            }
        }

        // Reached only when the list is empty or every module produced null.
        repository.pendingStoryAdRequests.remove(story.id)
        // For example, 3 modules give "3 modules have no gam ads." and 1 gives "1 module has no
        // gam ads.".
        repository.logger.error(
            "${modules.size} module${if (modules.size > 1) "s have" else " has"} no gam ads.",
            tag = "StorytellerGamLogger"
        )
        resultContinuation.resume(null)
    }

}
