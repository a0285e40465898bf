package com.bradara.android.core.helper

import com.bradara.feature.core.navigation.MatchDetailOpenerData
import com.bradara.feature.match.ui.match.data.MatchItem

/**
 * Always marks the opener as coming from a deeplink. The phase is passed in its string form.
 */
fun MatchItem.toMatchDetailOpenerData(isCompact: Boolean = false): MatchDetailOpenerData = MatchDetailOpenerData(
    matchId = this.matchUnitData.matchId,
    matchCompetitionId = this.matchUnitData.generalInfo.matchCompetitionId,
    seasonYear = this.matchUnitData.generalInfo.seasonYear,
    openedFromDeeplink = true,
    isCompactOverview = isCompact,
    phase = this.matchUnitData.generalInfo.phase.toString(),
)
