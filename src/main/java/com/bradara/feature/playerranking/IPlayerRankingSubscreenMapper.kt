package com.bradara.feature.playerranking

import com.bradara.feature.playerranking.models.PlayerRankingSubscreen

/**
 * Gives the player ranking subscreens (tabs) to show for a competition, in display order.
 */
interface IPlayerRankingSubscreenMapper {
    fun mapSubscreens(competitionId: String): List<PlayerRankingSubscreen>
}
