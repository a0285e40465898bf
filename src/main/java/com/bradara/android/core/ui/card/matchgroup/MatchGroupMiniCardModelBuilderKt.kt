/*
 * Converts a `MatchWrapper`'s match data into the `MatchGroupDetailsArgs` that the match group
 * detail openers receive.
 */
package com.bradara.android.core.ui.card.matchgroup

import com.bradara.android.core.helper.MatchWrapper
import com.bradara.feature.homefeed.data.legacy.teasers.MatchGroupDetailsArgs
import com.bradara.feature.homefeed.data.legacy.teasers.teamDataModelToDetailArgs

fun MatchWrapper.toMatchGroupDetailsArgs(): MatchGroupDetailsArgs {
    val model = matchData
    // The season year is passed on as a string, and `phaseName` is null whenever the match has no
    // round or the round has no phase.
    return MatchGroupDetailsArgs(
        matchId = model.id,
        competitionId = model.competitionId,
        homeTeam = model.homeTeam.teamDataModelToDetailArgs(),
        awayTeam = model.awayTeam.teamDataModelToDetailArgs(),
        seasonYear = model.seasonYear.toString(),
        phaseName = model.round?.phase?.name,
    )
}
