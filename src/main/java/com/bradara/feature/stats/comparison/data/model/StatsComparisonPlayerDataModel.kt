/*
 * Describes one player for comparison: id, name and team name are required, while team id, field
 * position, avatar, team logo and country code may be null.
 */
package com.bradara.feature.stats.comparison.data.model

import com.bradara.feature.common.datamodels.player.PlayerFieldPosition

data class StatsComparisonPlayerDataModel(
    val id: String,
    val teamId: String?,
    val name: String,
    val teamName: String,
    val fieldPosition: PlayerFieldPosition?,
    val avatarUrl: String?,
    val teamLogoUrl: String?,
    val countryCode: String?
)
