/*
 * Carries the related players list for the season stats tab as its own UI model.
 */
package com.bradara.feature.playerpages.ui.stats.seasonstats.model

import com.bradara.feature.playerpages.ui.overview.model.RelatedPlayer

internal data class PlayerStatsRelatedPlayersUiModel(
    val relatedPlayerlist: List<RelatedPlayer>,
) : PlayerDetailsSeasonStatsUiModels()
