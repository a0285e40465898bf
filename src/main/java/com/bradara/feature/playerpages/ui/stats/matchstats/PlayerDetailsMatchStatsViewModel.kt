/*
 * Loads one player's stats for a match and publishes them to the screen as a UIState.
 * loadPlayerMatchStats runs in viewModelScope. It fetches the match stats from the repository and
 * continues only if they contain a matches_appearance statistic. It then groups the statistics for
 * the field position and picks a theme from remote settings or from the competition. The result,
 * built by PlayerStatsCreator, replaces the state as Success, and any missing data yields Error
 * instead.
 */
package com.bradara.feature.playerpages.ui.stats.matchstats

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.player.PlayerFieldPosition
import com.bradara.feature.common.datamodels.stats.StatsContext
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.panenka.compose.getThemeForCompetitionAndPhase
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.playerpages.api.repository.PlayerDetailRepository
import com.bradara.feature.playerpages.ui.stats.model.PlayerStats
import com.bradara.feature.playerpages.utils.PlayerStatsCreator
import com.bradara.feature.stats.common.models.PlayerStatisticsGroupingHelper
import com.bradara.feature.stats.common.models.Type

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class PlayerDetailsMatchStatsViewModel
    @Inject
    constructor(
        private val playerDetailRepository: PlayerDetailRepository,
        private val playerStatsCreator: PlayerStatsCreator,
        private val rsRepository: RSRepository
    ) : ViewModel() {
        // Starts as Loading, so the screen shows a spinner until a load finishes; only this class
        // writes it, while uiState exposes it read-only.
        private val mutableUiState: MutableStateFlow<UIState<PlayerStats>> = MutableStateFlow(UIState.Loading)
        val uiState: StateFlow<UIState<PlayerStats>> = mutableUiState

        fun loadPlayerMatchStats(
            playerId: String,
            matchId: String,
            playerFieldPosition: PlayerFieldPosition,
            competitionId: String,
            themeProvider: ThemeProvider
        ) {
            // Each call starts a separate coroutine that is cancelled when the ViewModel is
            // cleared; the state changes only when that coroutine reaches a result.
            viewModelScope.launch {
                val playerMatchStats = playerDetailRepository.getPlayerMatchStats(playerId, matchId)
                if (playerMatchStats != null) {
                    // Only players with an appearance in the match get stats
                    val matchStats =
                        playerMatchStats.statistics?.firstOrNull { it.type == Type.matches_appearance }
                    // A null statistics list or no appearance entry both land here and end in
                    // Error.
                    if (matchStats != null) {
                        // Groups are built for the match context and filtered by the given field
                        // position.
                        val collapsibleGroups =
                            PlayerStatisticsGroupingHelper.buildCollapsibleGroups(
                                statsContext = StatsContext.MATCH_STATS,
                                statsDataModel = playerMatchStats,
                                fieldPosition = playerFieldPosition
                            )
                        // Remote settings content for the player detail page of this competition
                        // decides the theme; a null content box or a null allowedTheme both fall
                        // back to the competition theme.
                        val contentBox = rsRepository.getContent2(CoreContent.Type.PLAYER_DETAIL, competitionId)
                        val allowedTheme = contentBox?.allowedTheme
                        val theme =
                            if (allowedTheme != null) {
                                themeProvider.createTheme(
                                    themeProvider.identifierProvider.listThemeIdentifiers(allowedTheme, null, null)
                                )
                            } else {
                                // The fallback theme depends on the competition alone, with no
                                // season or phase given.
                                themeProvider.getThemeForCompetitionAndPhase(competitionId = competitionId, seasonId = null, competitionPhase = null)
                            }
                        val playerStats = playerStatsCreator.createPlayerStats(playerFieldPosition, collapsibleGroups, theme, false)
                        mutableUiState.value = UIState.Success(playerStats)
                    } else {
                        setUIStateError()
                    }
                } else {
                    setUIStateError()
                }
            }
        }

        // The screen calls this directly when it lacks a match id or position, and the load path
        // calls it when data is missing.
        fun setUIStateError() {
            mutableUiState.value = UIState.Error()
        }
    }
