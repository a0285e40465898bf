package com.torsano.ui.compose.components.cards

/**
 * Defaults describe a load in progress with no collection and no error yet.
 */
internal data class CardCollectionUiState(
    val isLoading: Boolean = true,
    val error: String? = null,
    val cardCollection: CardCollectionUiModel? = null,
    val isActionContentLoading: Boolean = false,
)
