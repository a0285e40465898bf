package com.torsano.domain.entities.card

/** How a card is drawn: its style, as the card collection gives it. */
data class CardContent(
    val style: CardStyle,
)
