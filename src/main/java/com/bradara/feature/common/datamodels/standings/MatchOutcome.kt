/*
 * Closed set of three match results: win, draw or loss.
 */
package com.bradara.feature.common.datamodels.standings

enum class MatchOutcome {
    WIN, DRAW, LOSS
}
