package com.bradara.android.core.ui.matchdetail

import android.os.Bundle
import com.bradara.feature.core.tracking.TrackingNamingHelper
import com.bradara.feature.core.tracking.TrackingUtil

object MatchDetailScreenTracking {
    fun createTrackingBundle(
        matchId: String?,
        matchStatus: String?,
        homeTeamId: String?,
        homeTeamName: String?,
        awayTeamId: String?,
        awayTeamName: String?,
        competitionId: String?
    ): Bundle {
        val bundle = Bundle()
        TrackingUtil.putMatchId(bundle, matchId)
        TrackingUtil.putMatchName(bundle, homeTeamName, awayTeamName)
        TrackingUtil.putMatchStatus(bundle, matchStatus)
        // Always two entries, home first; null ids are passed through unchanged.
        TrackingUtil.putTeamIds(bundle, listOf(homeTeamId, awayTeamId))
        // A one-entry list, which may hold null.
        TrackingUtil.putCompetitionIds(bundle, listOf(competitionId), false)
        return bundle
    }

    fun buildMatchPath(
        matchSlug: String?,
        homeTeamName: String?,
        awayTeamName: String?
    ): String {
        val matchName = TrackingNamingHelper.buildMatchName(homeTeamName, awayTeamName, "-vs-")
        // A null slug becomes the text "null" in the template. If the helper returns "A-vs-B" for
        // slug "123", the result is "match/123--A-vs-B/".
        return "match/$matchSlug--$matchName/"
    }
}
