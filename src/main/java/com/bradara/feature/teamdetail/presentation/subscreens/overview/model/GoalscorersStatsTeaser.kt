/*
 * Holds a club's goal-scorer statistics for a teaser item, with a competition model that may be
 * null.
 */
package com.bradara.feature.teamdetail.presentation.subscreens.overview.model

import com.bradara.android.core.component.ui.compose.club.CompetitionModel
import com.bradara.feature.common.datamodels.general.BaseTeaser
import com.bradara.feature.teamdetail.presentation.subscreens.stats.model.ClubStats

data class GoalscorersStatsTeaser(
    val goalScorers: ClubStats.GoalScorersStats,
    val competitionModel:CompetitionModel?
): BaseTeaser()
