/*
 * Holds a club's key statistics for a teaser item, plus a nullable competition model; equality and
 * copying come from the data class.
 */
package com.bradara.feature.teamdetail.presentation.subscreens.overview.model

import com.bradara.android.core.component.ui.compose.club.CompetitionModel
import com.bradara.feature.common.datamodels.general.BaseTeaser
import com.bradara.feature.teamdetail.presentation.subscreens.stats.model.ClubStats

data class OverviewStatsTeaser(
    val keyStats: ClubStats.KeyStats,
   val  competitionModel: CompetitionModel?
):BaseTeaser()
