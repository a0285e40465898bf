package com.bradara.feature.common.datamodels.stats

/**
 * A competition and the name of one of its phases, the key of a set of statistics.
 */
data class StatsCompetitionAndPhase(
    val competitionId: String,
    val phase: String,
)
