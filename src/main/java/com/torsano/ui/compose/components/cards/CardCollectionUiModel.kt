package com.torsano.ui.compose.components.cards

import com.torsano.domain.entities.StorytellerCategory
import com.torsano.domain.entities.card.CardOrdering
import kotlinx.collections.immutable.PersistentList

/**
 * categories and categoryDetails can be null, unlike cards, which can only be empty. categories
 * holds the collection's category ids, categoryDetails the categories themselves.
 */
internal data class CardCollectionUiModel(
    val id: String,
    val name: String,
    val categories: PersistentList<String>?,
    val categoryDetails: PersistentList<StorytellerCategory>?,
    val cards: PersistentList<CardUiModel>,
    val orderingMode: CardOrdering,
)
