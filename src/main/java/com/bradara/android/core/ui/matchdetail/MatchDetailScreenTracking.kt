/*
 * Builds the analytics bundle and the screen path reported for the match detail screen, using the
 * shared tracking helpers.
 */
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
        // A missing value is tracked as an empty one.
        TrackingUtil.putMatchId(bundle, matchId.orEmpty())
        // The match name is built from the two team names, home first.
        TrackingUtil.putMatchName(bundle, homeTeamName.orEmpty(), awayTeamName.orEmpty())
        TrackingUtil.putMatchStatus(bundle, matchStatus.orEmpty())
        // Always two entries, home first.
        TrackingUtil.putTeamIds(bundle, listOf(homeTeamId.orEmpty(), awayTeamId.orEmpty()))
        // A one-entry list.
        TrackingUtil.putCompetitionIds(bundle, listOf(competitionId.orEmpty()), false)
        return bundle
    }

    fun buildMatchPath(
        matchSlug: String?,
        homeTeamName: String?,
        awayTeamName: String?
    ): String {
        // Null team names become empty before the naming helper joins them with -vs-, and the path
        // then takes the form match/<slug>--<name>/ with a trailing slash.
        val matchName = TrackingNamingHelper.buildMatchName(homeTeamName.orEmpty(), awayTeamName.orEmpty(), "-vs-")
        return "match/$matchSlug--$matchName/"
    }
}
