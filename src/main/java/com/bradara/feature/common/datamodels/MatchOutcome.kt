package com.bradara.feature.common.datamodels

/**
 * A match's result for one team.
 */
enum class MatchOutcome {
    WIN,
    DRAW,
    LOSS
}
