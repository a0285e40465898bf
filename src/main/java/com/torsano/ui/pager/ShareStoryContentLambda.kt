/*
 * Downloads a page's media and hands the resulting content URI and MIME type, together with the
 * story, playback mode and map, to the share repository.
 */
package com.torsano.ui.pager

import com.torsano.Storyteller
import com.torsano.data.SearchScope
import com.torsano.domain.entities.pages.Page
import com.torsano.ui.di.StorytellerComponentImpl

class ShareStoryContentLambda(
    private val viewModel: StoryViewModel,
    private val page: Page,
) {
    suspend operator fun invoke() {
        try {
            val downloadContentResult = viewModel.downloadService.download(page.getId(), page.getUri())
            viewModel.shareRepository.shareMediaStream(
                viewModel.pageState.story,
                page,
                downloadContentResult.contentUri,
                downloadContentResult.mimeType,
                viewModel.playbackMode,
                viewModel.map,
            )
        } catch (e: RuntimeException) {
            // Only RuntimeException is caught: it is logged, loading is cleared, and the story
            // player is hidden when the component's applicationContext is a SearchScope.
            viewModel.logger.error("Failed to download content to share", "Storyteller", e)
            viewModel.isLoading.value = false
            if ((viewModel.scopeContainer as StorytellerComponentImpl).applicationContext is SearchScope) {
                Storyteller.setStoryPlayerVisible(false)
            }
        }
    }
}
