/*
 * Asks the app's storytellerDelegate for a story ad, passing a response callback and an error
 * callback that both use the same continuation. When no delegate is set, getAd is skipped and
 * nothing here resumes the continuation.
 */
package com.torsano.data

import com.torsano.Storyteller
import com.torsano.domain.ads.entities.AdResult
import com.torsano.domain.ads.entities.StorytellerAdRequestInfo
import com.torsano.domain.entities.stories.Story
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal fun RequestDelegateAd(
    dataSource: StoryAdsRepositoryImpl,
    adRequestInfo: StorytellerAdRequestInfo.StoriesAdRequestInfo,
    story: Story,
    continuation: Continuation<AdResult?>
): suspend CoroutineScope.() -> Unit = {
    Storyteller.storytellerDelegate?.getAd(
        adRequestInfo,
        StoryAdResponseCallback(
            dataSource,
            story,
            adRequestInfo,
            continuation
        ),
        StoryAdErrorCallback(dataSource, continuation),
    )
}
