/*
 * Tries GAM modules one at a time for a single page, turning each callback-based getAd into a
 * suspension so the next module is asked only after the previous one answered null. The outer
 * continuation is resumed once: with the first ad found, or with null when the ad context is
 * missing or every module fails.
 */
package com.torsano.data

import com.torsano.domain.ads.entities.AdResult
import com.torsano.domain.ads.entities.StorytellerAdRequestInfo
import com.torsano.domain.ads.ports.StorytellerModule
import com.torsano.domain.entities.pages.Page
import com.torsano.domain.entities.stories.Story
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * This suspend lambda will loop through all available gamModules to fetch the first GAM ad. If it
 * successfully fetches a GAM ad, the gamModules loop will be broken and the ad will be returned
 * in the [continuation].
 */
internal fun FetchGamAds(
    dataSource: StoryAdsRepositoryImpl,
    page: Page,
    gamModules: List<StorytellerModule>,
    continuation: Continuation<AdResult?>,
    adRequestInfo: StorytellerAdRequestInfo.StoriesAdRequestInfo,
    story: Story
): suspend CoroutineScope.() -> Unit = fetch@{

    val adContext = dataSource.adContextProvider.getAdContext()

    if (adContext == null) {
        dataSource.logger.error(
            "Error fetching gam ad for page ${page.id}: AdContext is null",
            "StorytellerGamLogger"
        )
        continuation.resume(null)
        return@fetch
    }

    // Set once before the loop, so every module receives the same context carrying this page id.
    adContext.setDesignatedEntity(null, page.id, null)

    for (module in gamModules) {
        // A module that calls neither callback leaves this loop suspended, and calling both
        // resumes the continuation twice, which suspendCoroutine rejects with an exception.
        val adFeedResult: AdResult? = suspendCoroutine { moduleContinuation ->
            dataSource.logger.debug(
                "Requesting gam ad for page ${page.id} using module $module",
                "StorytellerGamLogger"
            )
            module.getAd(
                adContext,
                adRequestInfo,
                AdSuccessCallback(
                    dataSource,
                    story,
                    page,
                    adRequestInfo,
                    moduleContinuation
                ),
                AdErrorCallback(
                    dataSource = dataSource,
                    module = module,
                    page = page,
                    continuation = moduleContinuation
                )
            )
        }

        // Null means that module's error callback ran; the first non-null result ends the search
        // and later modules are never asked.
        if (adFeedResult != null) {
            dataSource.logger.debug("Gam ad for page ${page.id} fetched", "StorytellerGamLogger")
            continuation.resume(adFeedResult)
            return@fetch
        }
    }

    // With 3 modules this logs "3 modules have no gam ads."; with 1 or an empty list the singular
    // form is used, e.g. "0 module has".
    dataSource.logger.error(
        "${gamModules.size} module${
            if (gamModules.size > 1) "s have" else " has"
        } no gam ads.",
        "StorytellerGamLogger"
    )
    dataSource.gamPages.remove(page.id)

    continuation.resume(null)
}
