/*
 * Sealed card items for the overview, each of which fixes its own CardType.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.overview

import com.bradara.calmetra.uclfantasy.business.domain.CardType

sealed class CardItem constructor(val cardType: CardType) {
    data class Team(val players: String) : CardItem(CardType.TEAM)
}
