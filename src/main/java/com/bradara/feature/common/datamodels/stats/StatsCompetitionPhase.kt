package com.bradara.feature.common.datamodels.stats

/**
 * The phases of a competition that statistics are given for.
 */
enum class StatsCompetitionPhase {
    PREQUALIFYING,
    QUALIFYING,
    TOURNAMENT
}
