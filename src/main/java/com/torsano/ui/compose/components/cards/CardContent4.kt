/*
 * Takes a card model and does nothing with it, so it acts as an empty card action.
 */
package com.torsano.ui.compose.components.cards

internal class CardContent4 : Function1<CardUiModel, Unit> {
    override fun invoke(card: CardUiModel) {}
}
