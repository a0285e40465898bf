/*
 * Builds a GAM module's error callback, which logs the module, page id and error text, then
 * resumes the waiting request with null so FetchGamAds tries the next module.
 */
package com.torsano.data

import com.torsano.domain.ads.entities.AdResult
import com.torsano.domain.ads.ports.StorytellerModule
import com.torsano.domain.entities.pages.Page
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal fun AdErrorCallback(
    dataSource: StoryAdsRepositoryImpl,
    module: StorytellerModule,
    page: Page,
    continuation: Continuation<AdResult?>
): (String) -> Unit = {
    dataSource.logger.error(
        "[$module] Error fetching page gam ad for page ${page.id}. error: \"$it\"",
        "StorytellerGamLogger"
    )
    continuation.resume(null)
}
