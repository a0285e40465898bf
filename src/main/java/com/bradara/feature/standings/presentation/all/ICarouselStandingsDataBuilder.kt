package com.bradara.feature.standings.presentation.all

import com.bradara.feature.common.datamodels.competition.CompetitionLabelUiModel
import com.bradara.feature.standings.compose.all.model.GroupStandingUIModel
import com.bradara.feature.standings.compose.league.model.CarouselStandingsModel
import com.bradara.feature.standings.data.model.GroupStandingsWithFormGuide

/**
 * Builds the standings carousel of a competition: one page per group, or pages split by the
 * league format's divider filters.
 */
interface ICarouselStandingsDataBuilder {
    fun buildAllStandings(
        competitionId: String,
        standingsList: List<GroupStandingsWithFormGuide>,
        competitionLabelUiModel: CompetitionLabelUiModel,
    ): CarouselStandingsModel<GroupStandingUIModel>

    fun buildDividedStandings(
        competitionId: String,
        standingsList: List<GroupStandingsWithFormGuide>,
        competitionLabelUiModel: CompetitionLabelUiModel,
    ): CarouselStandingsModel<GroupStandingUIModel>
}
