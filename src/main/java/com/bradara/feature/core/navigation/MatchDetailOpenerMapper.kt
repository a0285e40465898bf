/*
 * Builds MatchDetailOpenerData from a MatchWrapper's match data, with only the competition code
 * and starting tab given by the caller.
 */
package com.bradara.feature.core.navigation

import com.bradara.android.core.helper.MatchWrapper

/**
 * hasBottomNavigation is always true and isEcMatchDetail keeps its false default; phase becomes
 * null when the round or its phase is missing.
 */
fun MatchWrapper.toMatchDetailOpenerData(
    competitionCode: String? = null,
    defaultTab: TabUiModel.Tab? = null,
): MatchDetailOpenerData = MatchDetailOpenerData(
    matchId = matchData.id,
    competitionId = matchData.competitionId,
    competitionCode = competitionCode,
    seasonYear = matchData.seasonYear,
    hasBottomNavigation = true,
    defaultTab = defaultTab,
    phase = matchData.round?.phase?.name,
)
