package com.bradara.feature.common.datamodels

/**
 * A match's result for a team, as the Minerva feed gives it: a win, a draw or a loss.
 */
enum class MatchOutcomeMinerva {
    W,
    D,
    L,
}
