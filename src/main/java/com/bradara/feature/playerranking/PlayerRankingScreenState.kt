/*
 * Holds everything the ranking screen's success view renders: the full ranking list, the filtered
 * player cards, sponsor data, tabs, filters and configuration.
 */
package com.bradara.feature.playerranking

import com.bradara.feature.playerranking.models.PlayerRankingSubscreen
import com.bradara.android.core.component.ui.compose.sponsorbar.SponsorBarComponentData
import com.bradara.feature.core.configuration.IUefaCoreConfiguration
import com.bradara.feature.playerranking.models.PlayerCard
import com.bradara.feature.playerranking.models.PlayerRankingItem
import com.bradara.feature.playerranking.models.PlayerRankingFilterScreenState

/**
 * selectedTab indexes subscreens, and the screen reads subscreens[selectedTab]. As a data class,
 * any changed field yields an unequal value, which restarts effects keyed on the state.
 */
data class PlayerRankingScreenState(
    val allPlayers: List<PlayerRankingItem>,
    val filteredPlayers: List<PlayerCard>,
    val sponsorName: String?,
    val sponsorBarComponentData: SponsorBarComponentData?,
    val competitionId: String,
    val subscreens: List<PlayerRankingSubscreen>,
    val filters: PlayerRankingFilterScreenState,
    val selectedTab: Int,
    val uefaCoreConfiguration: IUefaCoreConfiguration,
    val teamsDisclaimerText: String?,
)
