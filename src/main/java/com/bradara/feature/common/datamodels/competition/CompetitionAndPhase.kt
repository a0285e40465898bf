/*
 * Pairs a competition id with one competition phase as a single value.
 */
package com.bradara.feature.common.datamodels.competition

import com.bradara.feature.common.datamodels.general.CompetitionPhaseModel

data class CompetitionAndPhase(
    val competitionId: String,
    val phase: CompetitionPhaseModel
)
