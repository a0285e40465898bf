/*
 * Builds match-info component data for a match at a given list position. The one-shot load prefers
 * the polling service's current match and falls back to the repository. The live subscription
 * loads the match once from the repository to pick display settings, then maps every polled update
 * with those settings and the same position.
 */
package com.bradara.ucl.di.matchcenter

import com.bradara.android.core.rest.match.MatchWrapperRepository
import com.bradara.android.core.service.MatchPollingService
import com.bradara.feature.match.ui.matchinfo.MatchInfoComponentData
import com.bradara.ucl.helper.MatchInfoDisplaySettingsProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

class MatchInfoConfigImpl(
    private val pollingService: MatchPollingService,
    private val repository: MatchWrapperRepository,
    private val settingsProvider: MatchInfoDisplaySettingsProvider
) : MatchInfoConfig {
    override suspend fun loadMatchInfo(position: Int, matchId: String): Flow<MatchInfoComponentData?> {
        // If both sources return nothing, infoData is null and the flow emits a single null.
        val matchWrapper = pollingService.getMatch(matchId) ?: repository.loadMatchById(matchId)
        val settings = settingsProvider.getSettings(matchWrapper?.matchData?.competitionId, matchWrapper?.matchData?.seasonYear.toString())
        val infoData = matchWrapper?.buildMatchInfo(
            position,
            showStadiumImage = settings.showStadiumImage,
            showWeatherInfo = settings.showWeatherInfo,
            isKnockOutStage = settings.showCompetitionName
        )
        // The flow emits once and completes; use subscribeMatchUpdates for later changes.
        return flowOf(infoData)
    }

    override suspend fun subscribeMatchUpdates(position: Int, matchId: String): Flow<MatchInfoComponentData> {
        // Settings are resolved once here; later updates from observeMatch keep using them even if
        // the match data changes.
        val matchWrapper = repository.loadMatchById(matchId)
        val settings = settingsProvider.getSettings(matchWrapper?.matchData?.competitionId, matchWrapper?.matchData?.seasonYear.toString())
         // Each emitted wrapper is mapped in order, so the downstream flow follows the polling
         // service's timing.
         return pollingService.observeMatch(matchId)
             .map { matchWrapper ->
                 matchWrapper.buildMatchInfo(
                     position,
                     showStadiumImage = settings.showStadiumImage,
                     showWeatherInfo = settings.showWeatherInfo,
                     isKnockOutStage = settings.showCompetitionName
                 )
             }
    }
}
