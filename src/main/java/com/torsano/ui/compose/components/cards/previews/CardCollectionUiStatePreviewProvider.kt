/*
 * Offers three CardCollectionUiState previews: Loading, Error, and a Content state holding every
 * collection sample.
 */
package com.torsano.ui.compose.components.cards.previews

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import com.torsano.ui.compose.components.cards.CardCollectionUiState

import kotlin.sequences.Sequence

import kotlinx.collections.immutable.toImmutableList

class CardCollectionUiStatePreviewProvider : PreviewParameterProvider<CardCollectionUiState> {
    /**
     * Content creates a fresh CardCollectionUiModelPreviewProvider and copies all six of its
     * collections into an immutable list, keeping that provider's order.
     */
    override val values: Sequence<CardCollectionUiState> =
        sequenceOf(
            CardCollectionUiState.Loading,
            CardCollectionUiState.Error,
            CardCollectionUiState.Content(
                collections =
                    CardCollectionUiModelPreviewProvider().values.toList()
                        .toImmutableList(),
            ),
        )
}
