package com.bradara.feature.uefatv.api.data.content.enums

/** The kind of a content row: a basic row, or one whose title opens the whole row. */
enum class DiceRowType {
    BASIC,
    ACTIONABLE,
}
