package com.torsano.domain.usecases.interactions

import com.torsano.data.stories.StatusRepository

/**
 * The user's interactions with stories (read pages, answers, shares) as the story pager keeps
 * them.
 */
class InteractionsUseCase internal constructor(internal val repository: StatusRepository) {
    /** Stores the interactions held in memory on the device. */
    fun syncInteractions() {
        repository.saveChanges()
    }
}
