/*
 * Loads a match by id and, if one comes back, writes the given competition id onto it and its
 * match data. It then opens the match detail screen with bottom navigation and an optional default
 * tab.
 */
package com.bradara.ucl.applinker.links

import com.bradara.android.core.rest.service.MatchService
import com.bradara.feature.core.navigation.MatchDetailOpener
import com.bradara.feature.core.navigation.MatchDetailOpenerData
import com.bradara.feature.core.navigation.TabUiModel
import dagger.Lazy

internal suspend fun openMatchDetail(
    matchServiceProvider: Lazy<MatchService>,
    matchId: String,
    competitionId: String,
    edoMatchDetailOpener: MatchDetailOpener,
    competitionCode: String?,
    destination: TabUiModel.Tab?,
) {
    // A null result from loadMatch ends the call quietly, and nothing opens.
    matchServiceProvider
        .get()
        .loadMatch(
            matchId,
        )?.apply {
            // The id is written onto both the loaded match and its matchData, overwriting any
            // value loadMatch set.
            this.competitionId = competitionId
            with(matchData) {
                this.competitionId = competitionId
                // phase is null when round or its phase is null; defaultTab may be null as passed
                // in.
                edoMatchDetailOpener.openMatchDetail(
                    data = MatchDetailOpenerData(
                        matchId = matchId,
                        competitionId = competitionId,
                        competitionCode = competitionCode,
                        seasonYear = seasonYear,
                        hasBottomNavigation = true,
                        defaultTab = destination,
                        phase = round?.phase?.name,
                    ),
                )
            }
        }
}
