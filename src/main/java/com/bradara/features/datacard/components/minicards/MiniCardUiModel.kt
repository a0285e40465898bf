package com.bradara.features.datacard.components.minicards

/**
 * A card of the mini-cards row (MiniCardsRowComponent); tapping it calls [onClick].
 */
abstract class MiniCardUiModel(open val onClick: () -> Unit)
