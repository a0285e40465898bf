package com.bradara.feature.standings.compose.league.model

import com.bradara.feature.common.datamodels.competition.CompetitionLabelUiModel
import com.bradara.feature.common.datamodels.standings.StandingsLinkAction

/**
 * Filters and data share the element type T. The link action falls back to the all-standings link
 * when none is given.
 */
data class CarouselStandingsModel<T>(
    val title: String,
    val competitionLabelModel: CompetitionLabelUiModel,
    val filters: List<T>,
    val data: List<T>,
    val linkAction: StandingsLinkAction = StandingsLinkAction.ALL_STANDINGS
)
