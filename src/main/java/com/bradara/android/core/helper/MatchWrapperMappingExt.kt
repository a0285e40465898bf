/*
 * Maps a match wrapper onto the navigation arguments of the line-up screen, taking ids, season and
 * round phase from its match data.
 */
package com.bradara.android.core.helper

import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.feature.lineups.presentation.model.MatchLineUpFragmentArgs
import com.bradara.feature.match.ui.data.legacy.LineupStatusModel

fun MatchWrapper.toLineUpFragmentArgs(
    settingsHelper: SettingsHelperV2,
    displayLineupHeaderTitle: Boolean
): MatchLineUpFragmentArgs {
    val matchData = matchData
    // The second competition id comes from getInvitedInCompetition for the two teams and falls
    // back to the match's own id when that returns null. The boolean flag is true only for an
    // upcoming match whose lineup status is not NOT_AVAILABLE.
    return MatchLineUpFragmentArgs(
        matchData.id,
        matchData.homeTeam.id,
        matchData.awayTeam.id,
        matchData.seasonYear.toString(),
        matchData.competitionId,
        settingsHelper.getInvitedInCompetition(
            matchData.homeTeam.id,
            matchData.awayTeam.id,
            matchData.competitionId
        )?.competitionId ?: matchData.competitionId,
        matchData.round?.phase,
        isUpcoming && LineupStatusModel.NOT_AVAILABLE != lineupStatus,
        displayLineupHeaderTitle
    )
}
