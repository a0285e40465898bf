package com.bradara.feature.playerpages.ui.stats.seasonstats.viewmodel

import com.bradara.feature.playerpages.ui.stats.seasonstats.model.PlayerDetailsSeasonStatsUiModels

/**
 * The season stats tab's rows: the stats card, then the related players when there are any.
 */
data class PlayerSeasonStatsState(
    val items: List<PlayerDetailsSeasonStatsUiModels>,
)
