package com.torsano.domain.usecases.card

import com.torsano.domain.repository.CardRepository

/**
 * UseCase to add a set of seen card IDs to the card repository.
 */

class AddSeenCardIdsUseCase(val repository: CardRepository) {
    /**
     * The whole set goes to the repository in one call, so duplicate IDs are already collapsed.
     */
    fun addSeenCardIds(cardIds: Set<String>) {
        repository.addSeenCardIds(cardIds)
    }
}
