package com.bradara.feature.playerranking

import com.bradara.feature.playerranking.models.PlayerRankingSubscreen
import com.bradara.android.core.component.ui.compose.sponsorbar.SponsorBarComponentData
import com.bradara.feature.core.configuration.IUefaCoreConfiguration
import com.bradara.feature.playerranking.api.models.PlayerRanking
import com.bradara.feature.playerranking.models.PlayerRankingFilterScreenState

/**
 * selectedTab must be a valid index into subscreens. The screen reads subscreens[selectedTab] for
 * every Success state it shows.
 */
internal data class PlayerRankingScreenState(
    val allPlayers: List<PlayerRanking>,
    val filteredPlayers: List<List<PlayerRanking>>,
    val sponsorName: String?,
    val sponsorBarComponentData: SponsorBarComponentData?,
    val competitionId: String,
    val subscreens: List<PlayerRankingSubscreen>,
    val filters: PlayerRankingFilterScreenState,
    val selectedTab: Int,
    val uefaCoreConfiguration: IUefaCoreConfiguration,
    val teamsDisclaimerText: String?,
)
