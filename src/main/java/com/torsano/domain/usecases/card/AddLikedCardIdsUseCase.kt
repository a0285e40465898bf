package com.torsano.domain.usecases.card

import com.torsano.domain.repository.CardRepository

/**
 * UseCase to add a set of liked card IDs to the card repository.
 */

class AddLikedCardIdsUseCase(val repository: CardRepository) {
    /**
     * Returns whatever the repository call returns, with the whole set passed at once.
     */
    fun addLikedCardIds(cardIds: Set<String>) = repository.addLikedCardIds(cardIds)
}
