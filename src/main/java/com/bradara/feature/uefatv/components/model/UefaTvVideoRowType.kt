package com.bradara.feature.uefatv.components.model

/** The layouts of a UEFA TV row of cards. */
enum class UefaTvVideoRowType {
    SINGLE_ROW,
    DOUBLE_ROW,
    POSTER_ROW,
    SQUARE_ROW,
}
