package com.torsano.ui.compose.components.cards

import com.torsano.domain.entities.card.CardOrdering
import kotlinx.collections.immutable.PersistentList

/**
 * categories and categoryDetails can be null, unlike cards, which can only be empty.
 */
internal data class CardCollectionUiModel(
    val id: String,
    val name: String,
    val categories: PersistentList<CardCategory>?, // TODO can change to s list of strings?
    val categoryDetails: PersistentList<CategoryDetails>?,
    val cards: PersistentList<CardUiModel>,
    val orderingMode: CardOrdering,
)
