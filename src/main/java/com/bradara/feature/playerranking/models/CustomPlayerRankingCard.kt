/*
 * A ranking list entry that holds titled ranking groups for one competition.
 */
package com.bradara.feature.playerranking.models

data class CustomPlayerRankingCard(
    val competitionId: String,
    val competitionCode: String,
    val showFavouriteCard: Boolean,
    val data: ArrayList<CustomPlayerRankingsWithTitle>
): PlayerRankingItem
