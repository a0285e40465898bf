/*
 * Pairs a club's key statistics with an optional competition model, as one teaser item with
 * data-class equality.
 */
package com.bradara.android.core.ui.club.overview.viewmodel

import com.bradara.android.core.component.ui.compose.club.CompetitionModel
import com.bradara.android.core.ui.club.stats.ClubStats
import com.bradara.feature.common.datamodels.general.BaseTeaser

data class OverviewStatsTeaser(
    val keyStats: ClubStats.KeyStats,
    val competitionModel: CompetitionModel?,
) : BaseTeaser()
