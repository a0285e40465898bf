/*
 * Turns a card into the simple name of its runtime class, which the card collector uses as that
 * card's text in its log line.
 */
package com.bradara.calmetra.weurofantasy.framework.ui.home.overview

import com.bradara.calmetra.uclfantasy.business.domain.overview.Card

private fun describeCard(card: Card): CharSequence {
    return card.javaClass.simpleName
}

internal class CardDescriptionTransform : (Card) -> CharSequence {

    override fun invoke(card: Card): CharSequence {
        return describeCard(card)
    }

}
