package com.bradara.feature.playerpages.ui.stats.seasonstats.model

/**
 * As a data class, equality compares the contents of relatedPlayerlist.
 */
public data class PlayerStatsRelatedPlayersUiModel(
    val relatedPlayerlist: List<Any>,
) : PlayerDetailsSeasonStatsUiModels()
