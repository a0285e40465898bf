package com.torsano.domain.usecases.interactions

import com.torsano.data.stories.StatusRepository
import com.torsano.domain.entities.pages.Page

/**
 * Records a story page as read in the user's status, which is kept on the device.
 */
class MarkPageAsReadUseCase internal constructor(private val statusRepository: StatusRepository) {
    fun markPageAsRead(page: Page) {
        statusRepository.addViewedPage(page.id)
    }
}
