/*
 * Requests a clip ad from each module in list order and stops at the first one that yields an ad.
 * It takes the ad context and logger from the repository and tags the context with the clip's
 * content id. Each module's callback-based getAd is wrapped in suspendCoroutine: success resumes
 * with the converted AdResult, and failure resumes with null. A missing context, or no ad from any
 * module, returns null and logs a warning.
 */
package com.torsano.data.ads

import com.torsano.data.ads.StorytellerAdsRepository.Companion.toAdEntity
import com.torsano.domain.ads.entities.AdResult
import com.torsano.domain.ads.entities.StorytellerAdRequestInfo
import com.torsano.domain.ads.ports.StorytellerModule
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * A class responsible for fetching module GAM ads.
 *
 * @param modules The list of modules to use for fetching ads.
 */
internal class ModuleAdsFetcher(
    private val repository: StorytellerAdsRepository,
    private val requestInfo: StorytellerAdRequestInfo.ClipsAdRequestInfo,
    private val modules: List<StorytellerModule>,
) {
    /**
     * Fetches module GAM ads.
     *
     * @return The ad result, or `null` if no ad is found.
     */
    suspend fun fetch(): AdResult? {
        val adsContextProvider = repository.adsContextProvider
        val loggingService = repository.loggingService
        loggingService.info("Requesting gam ad for clip ${requestInfo.itemInfo.contentId}", "Storyteller")

        val adContext =
            adsContextProvider.getAdContext() ?: run {
                loggingService.warn(
                    "Error fetching gam ads for clip ${requestInfo.itemInfo.contentId}: AdContext is null",
                    "Storyteller",
                    null,
                )
                // Returns from fetch itself, so no module is asked.
                return null
            }
        adContext.setDesignatedEntity(clipId = requestInfo.itemInfo.contentId)

        // Modules are awaited one at a time. For example, with three modules where the second
        // succeeds, the third is never called.
        val ad =
            modules.firstNotNullOfOrNull { currentModule ->
                suspendCoroutine<AdResult?> { continuation ->
                    currentModule.getAd(
                        adContext,
                        requestInfo,
                        { ad ->
                            continuation.resume(ad.toAdEntity(requestInfo))
                        },
                        {
                            // getAd must invoke exactly one callback, once. Otherwise the
                            // coroutine never resumes, or a second resume throws
                            // IllegalStateException.
                            continuation.resume(null)
                        },
                    )
                } ?: loggingService.info("Module [$currentModule] doesn't have standard ads", "Storyteller").run { null }
            }

        // An empty modules list also ends here.
        return ad ?: run {
            loggingService.warn("All Modules don't have standard ads", "Storyteller", null)
            null
        }
    }
}
