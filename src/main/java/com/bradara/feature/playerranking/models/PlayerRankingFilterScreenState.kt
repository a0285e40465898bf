/*
 * Describes the player ranking filter screen: teams split into mine, active and knocked out, the
 * position choices, and which teams and positions are selected. The secondary constructor builds
 * the starting state with empty selections.
 */
package com.bradara.feature.playerranking.models

import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.general.PositionData
import com.bradara.feature.common.datamodels.general.TeamData

/**
 * selectedTeams is typed as a MutableList and can be changed in place, while selectedPositions is
 * typed as a read-only List.
 */
data class PlayerRankingFilterScreenState(
    val myTeams: List<TeamData>,
    val activeTeams: List<TeamData>,
    val knockedOutTeams: List<TeamData>,
    val selectedPositions: List<PositionData>,
    val selectedTeams: MutableList<TeamData>,
    val positions: List<PositionData>
) {

    /**
     * Starts with no selections and offers four positions in goalkeeper, defender, midfielder,
     * forward order, each with a full and a short name string resource.
     */
    constructor(
        myTeams: List<TeamData>,
        activeTeams: List<TeamData>,
        knockedOutTeams: List<TeamData>
    ): this(
        myTeams = myTeams,
        activeTeams = activeTeams,
        knockedOutTeams = knockedOutTeams,
        selectedPositions = mutableListOf(),
        selectedTeams = mutableListOf(),
        positions = listOf(
            PositionData(
                name = R.string.player_ranking_filters_gk_name,
                shortName = R.string.player_ranking_filters_gk_short_name,
                position = PositionData.Position.GOALKEEPER
            ),
            PositionData(
                name = R.string.player_ranking_filters_df_name,
                shortName = R.string.player_ranking_filters_df_short_name,
                position = PositionData.Position.DEFENDER
            ),
            PositionData(
                name = R.string.player_ranking_filters_md_name,
                shortName = R.string.player_ranking_filters_md_short_name,
                position = PositionData.Position.MIDFIELDER
            ),
            PositionData(
                name = R.string.player_ranking_filters_fw_name,
                shortName = R.string.player_ranking_filters_fw_short_name,
                position = PositionData.Position.FORWARD
            ),
        )
    )
}
