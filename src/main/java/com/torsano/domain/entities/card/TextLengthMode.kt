package com.torsano.domain.entities.card

/** What a card does with text too long for its space: cut it, or shrink it to fit. */
enum class TextLengthMode {
    TRUNCATE,
    RESIZE,
}
