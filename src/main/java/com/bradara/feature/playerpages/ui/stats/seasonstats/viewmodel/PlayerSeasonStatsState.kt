package com.bradara.feature.playerpages.ui.stats.seasonstats.viewmodel

/**
 * Items are untyped, so each consumer has to check the element type itself.
 */
data class PlayerSeasonStatsState(
    val items: List<Any>,
)
