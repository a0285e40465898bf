package com.torsano.domain.entities.card

/** Where a card's text sits beside its media; CardUiModel maps the order to start, center, end. */
enum class CardMediaPosition {
    START,
    CENTER,
    END,
}
