package com.bradara.feature.eidos.ui.components.multimatchliveblog.cardcontent

/**
 * Every field is nullable, so the card must cope with each one missing.
 */
data class PkMmlCardContentCardData(
    val cardType: CardType?,
    val teamBadgeUrl: String?,
    val playerAvatarUrl: String?,
    val primaryText: String?,
    val secondaryText: String?,
    val cardDescription: String?,
)
