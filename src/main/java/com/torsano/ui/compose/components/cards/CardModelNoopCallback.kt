/*
 * A click callback that accepts a CardUiModel and does nothing with it.
 */
package com.torsano.ui.compose.components.cards

internal object CardModelNoopCallback : (CardUiModel) -> Unit {
    override fun invoke(it: CardUiModel) {}
}
