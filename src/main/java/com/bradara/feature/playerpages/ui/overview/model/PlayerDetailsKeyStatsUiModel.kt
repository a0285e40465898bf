/*
 * Carries a player's overview stats together with an optional competition as one entry of the
 * player overview list, with value-based equality so two entries holding equal stats and an equal
 * competition compare and hash alike.
 */
package com.bradara.feature.playerpages.ui.overview.model

import com.bradara.feature.common.datamodels.competition.CompetitionSwitcherItem
import com.bradara.feature.playerpages.ui.stats.model.PlayerOverviewStats

internal class PlayerDetailsKeyStatsUiModel(
    val playerOverviewStats: PlayerOverviewStats,
    val currentCompetiton: CompetitionSwitcherItem?
) : PlayerDetailsOverviewUiModel() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is PlayerDetailsKeyStatsUiModel) return false

        if (playerOverviewStats != other.playerOverviewStats) return false
        if (currentCompetiton != other.currentCompetiton) return false

        return true
    }

    override fun hashCode(): Int {
        var result = playerOverviewStats.hashCode()
        // A null competition contributes 0, so an entry without a competition still hashes
        // consistently with equals.
        result = 31 * result + (currentCompetiton?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PlayerDetailsKeyStatsUiModel(" +
            "playerOverviewStats=$playerOverviewStats, " +
            "currentCompetiton=$currentCompetiton" +
            ")"
    }
}
