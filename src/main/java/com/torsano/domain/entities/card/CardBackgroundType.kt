package com.torsano.domain.entities.card

/** The kind of media a card's background holds; None keeps the card's space with nothing drawn. */
enum class CardBackgroundType {
    Image,
    Video,
    None,
}
