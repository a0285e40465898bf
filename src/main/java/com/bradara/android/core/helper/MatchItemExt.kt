package com.bradara.android.core.helper

import com.bradara.feature.core.navigation.MatchDetailOpenerData
import com.bradara.feature.match.ui.match.data.MatchItem

/**
 * Match detail always opens with the bottom navigation; a compact overview is the event companion's
 * match detail. The phase is passed in its string form.
 */
fun MatchItem.toMatchDetailOpenerData(isCompact: Boolean = false): MatchDetailOpenerData = MatchDetailOpenerData(
    matchId = this.matchUnitData.matchId,
    competitionId = this.matchUnitData.generalInfo.matchCompetitionId,
    seasonYear = this.matchUnitData.generalInfo.seasonYear,
    hasBottomNavigation = true,
    isEcMatchDetail = isCompact,
    phase = this.matchUnitData.generalInfo.phase.toString(),
)
