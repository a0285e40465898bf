package com.bradara.feature.standings.compose.league.model

import com.bradara.android.core.component.ui.compose.competition.FilterModel
import com.bradara.feature.common.datamodels.competition.CompetitionLabelUiModel
import com.bradara.feature.common.datamodels.standings.StandingsLinkAction

/**
 * The carousel's filter chips and its pages of type T. The link action falls back to the
 * all-standings link when none is given.
 */
data class CarouselStandingsModel<T>(
    val title: String,
    val competitionLabelModel: CompetitionLabelUiModel,
    val filters: List<FilterModel>,
    val data: List<T>,
    val linkAction: StandingsLinkAction = StandingsLinkAction.ALL_STANDINGS
)
