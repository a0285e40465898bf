/*
 * Wraps an error callback so that a content-not-found error on a deep link is retried by opening
 * the request's single story. Errors from that retry reach the same callback.
 */
package com.torsano

import android.app.Activity
import com.torsano.data.DeepLinkData
import com.torsano.domain.entities.OpenedReason
import com.torsano.domain.entities.StorytellerError

internal class ContentNotFoundFallback(
    private val request: DeepLinkData,
    private val onError: (StorytellerError) -> Unit,
    private val activity: Activity
) : (StorytellerError) -> Unit {
    override fun invoke(error: StorytellerError) {
        val storyId = request.storyId
        // Both conditions must hold. Any other error, or a request without a story ID, falls
        // through to onError.
        if (error is StorytellerError.ContentNotFoundError && storyId != null) {
            val singleStoryDataSource = Storyteller.singleStoryDataSource.get()
            val fallbackListener = LoadingErrorListener(onError)

            singleStoryDataSource.openStory(
                activity = activity,
                storyId = storyId,
                displayedReason = OpenedReason.DEEPLINK,
                listener = fallbackListener,
                categoryId = null
            )
        } else {
            onError(error)
        }
    }
}
