package com.torsano.domain.usecases.data

import com.torsano.data.StoryAdsRepository
import com.torsano.domain.entities.pages.Page

/**
 * Marks a page as the one after which an ad page is requested; kept in the ads repository by the
 * page id.
 */
internal class MarkPageAsAdRequesterUseCase(private val storyAdsRepository: StoryAdsRepository) {
    fun markPageRead(page: Page) {
        storyAdsRepository.markPageRead(page.id)
    }
}
