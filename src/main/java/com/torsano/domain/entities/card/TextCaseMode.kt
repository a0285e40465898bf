package com.torsano.domain.entities.card

/** How a card's text is cased: as written, upper case or lower case. */
enum class TextCaseMode {
    DEFAULT,
    UPPERCASE,
    LOWERCASE,
}
