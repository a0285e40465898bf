package com.torsano.domain.usecases.card

import com.torsano.domain.entities.card.CardCollection
import com.torsano.domain.entities.card.CardInteractionStatus
import com.torsano.domain.entities.card.CardItem
import com.torsano.remote.card.CardRepositoryImpl

class GetSortedCardCollectionUseCase(
    val cardRepository: CardRepositoryImpl,
    val sortCardsByOrderingModeUseCase: SortCardsByOrderingModeUseCase
) {
    /**
     * Returns null when no collection exists for the id. Cards are rebuilt before sorting, so the
     * sorter receives the collection with liked and seen status already set.
     */
    suspend fun getSortedCardCollection(cardCollectionId: String): CardCollection? {
        // Fetch the card collection from the repository
        val cardCollection = cardRepository.getCardCollection(cardCollectionId)
            ?: return null

        // Rebuild each card with its liked and seen interaction status
        val mappedCards = cardCollection.cards.map { card ->
            val interactionStatus = CardInteractionStatus(
                cardRepository.isCardLiked(card.id),
                cardRepository.isCardSeen(card.id)
            )
            // Every field is copied unchanged except interactionStatus. It costs two repository
            // lookups per card, so a 10-card collection makes 20 calls.
            CardItem(
                id = card.id,
                title = card.title,
                subTitle = card.subTitle,
                background = card.background,
                aspectRatio = card.aspectRatio,
                isLocked = card.isLocked,
                action = card.action,
                link = card.link,
                interactionStatus = interactionStatus,
                displayDate = card.displayDate,
                isAd = card.isAd
            )
        }
        // Copy the card collection with the mapped cards
        val sortedCardCollection = cardCollection.copy(cards = mappedCards)

        // Sort cards based on the ordering mode
        val sortedCards = sortCardsByOrderingModeUseCase(sortedCardCollection)

        // Return the card collection with sorted cards
        return sortedCardCollection.copy(cards = sortedCards)
    }
}
