/*
 * Input for StatsViewModel.updateState: the statistics keyed by competition id, the allowed theme
 * id, and the phases to try.
 */
package com.bradara.feature.teamdetail.presentation.subscreens.stats

import com.bradara.feature.common.datamodels.competition.CompetitionAndPhase
import com.bradara.feature.teamdetail.presentation.subscreens.stats.model.ClubPhaseStatistics

/**
 * The next phase is tried before the previous one, and the fallback is used when neither has
 * stored statistics.
 */
internal data class StatsTabInitialData(
    val allowedCompetitionThemeId: String,
    val nextCompetition: CompetitionAndPhase,
    val previousCompetition: CompetitionAndPhase,
    val fallbackCompetition: CompetitionAndPhase,
    val statsData: Map<String, List<ClubPhaseStatistics>>
)
