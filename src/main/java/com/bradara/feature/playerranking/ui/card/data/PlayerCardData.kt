/*
 * Holds what one ranking card shows: player and team identity, club logo, positions, points, an
 * optional reason text, and a rank value with an optional indicator matching renderRankIndicator's
 * parameters.
 */
package com.bradara.feature.playerranking.ui.card.data

import com.bradara.feature.common.datamodels.clublogo.ClubLogoData
import com.bradara.feature.common.datamodels.general.PositionData

data class PlayerCardData(
    val playerId: String,
    val teamId: String,
    val teamName: String,
    val playerDetailParams: ArrayList<Any>,
    val imageUrl: String,
    val shortName: String,
    val playerClubLogoData: ClubLogoData,
    val position: String,
    val primaryPosition: PositionData.Position,
    val points: Int,
    val reasonOfRank: ReasonOfRankTextData?,
    val rankValue: String,
    val rankIndicator: RankIndicator?,
    val showFastRaiser: Boolean,
) {
    /**
     * An optional prefix followed by a list of stat strings.
     */
    data class ReasonOfRankTextData(
        val prefixText: String?,
        val listStatsInfo: ArrayList<String>,
    )
    /**
     * A competition id paired with a season that may be null.
     */
    data class CompSeasonData(
        val competitionId: String,
        val season: String?,
    )
}
