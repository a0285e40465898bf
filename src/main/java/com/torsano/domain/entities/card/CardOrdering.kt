package com.torsano.domain.entities.card

/** How a card collection orders its cards: as given, or again after a card is tapped. */
enum class CardOrdering {
    STATIC,
    TAPPED,
}
