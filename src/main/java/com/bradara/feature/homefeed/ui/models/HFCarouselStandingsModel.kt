/*
 * Carries a carousel of group standings for the home feed, together with a league-format flag and
 * a maxCount value, and hands its competition up to HomeFeedCardUiModel.
 */
package com.bradara.feature.homefeed.ui.models

import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.standings.compose.all.model.GroupStandingUIModel
import com.bradara.feature.standings.compose.league.model.CarouselStandingsModel

data class HFCarouselStandingsModel(
    override val relevancyCompetition: Competition,
    val isStandingsLeagueFormat: Boolean,
    val carouselData: CarouselStandingsModel<GroupStandingUIModel>,
    val maxCount: Int,
) : HomeFeedCardUiModel(relevancyCompetition)
