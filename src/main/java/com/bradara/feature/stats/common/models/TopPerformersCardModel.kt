/*
 * Holds what a top performers card needs: competition, gender, phase, carousel data, and a season
 * that defaults to "current" when omitted.
 */
package com.bradara.feature.stats.common.models

import com.bradara.feature.common.datamodels.general.CompetitionPhaseModel
import com.bradara.feature.common.datamodels.general.Gender

data class TopPerformersCardModel(
    val competitionId: String,
    val gender: Gender,
    val phase: CompetitionPhaseModel,
    val season: String = "current",
    val statsCarouselItemData: StatsCarouselItemData
)
