/*
 * Article item wrapping a player statistics comparison with its competition id.
 */
package com.bradara.feature.eidos.ui.data

data class PlayerComparisonItem(
    val playerStatisticComparisonModel: PlayerStatisticComparisonModel,
    val competitionId: String,
) : ArticleItem()
