package com.torsano.domain.repository

/**
 * The cards the user liked or saw, by id.
 */
interface CardRepository {
    fun addLikedCardIds(cardIds: Set<String>)

    fun addSeenCardIds(cardIds: Set<String>)
}
