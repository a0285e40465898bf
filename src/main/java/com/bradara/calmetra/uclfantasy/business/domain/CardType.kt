package com.bradara.calmetra.uclfantasy.business.domain

/**
 * The kind of an overview card item (CardItem): a team card is the only kind it names.
 */
enum class CardType {
    TEAM,
}
