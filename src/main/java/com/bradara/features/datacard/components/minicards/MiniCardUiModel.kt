package com.bradara.features.datacard.components.minicards

/**
 * A card of the mini-cards row (MiniCardsRowComponent); tapping it calls [onClick].
 */
sealed class MiniCardUiModel(open val onClick: () -> Unit)
