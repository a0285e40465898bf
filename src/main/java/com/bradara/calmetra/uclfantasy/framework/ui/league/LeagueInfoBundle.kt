/*
 * Parcelable league details that can be passed through Android bundles, with optional team, public
 * leaderboard type, code and share fields that default to null.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league

import android.os.Parcelable

import com.bradara.calmetra.uclfantasy.business.domain.leagues.leaderboard.PublicLeaderboardType

import kotlinx.parcelize.Parcelize

@Parcelize
data class LeagueInfoBundle(
    val leagueId: String,
    val leagueName: String,
    val members: Int,
    val memberNotation: String,
    val teamId: String? = null,
    val teamName: String? = null,
    val publicLeagueType: PublicLeaderboardType? = null,
    val leagueCode: String? = null,
    val leagueShareLoad: String? = null,
    val isNewJoiner: Boolean = false,
): Parcelable {
    /**
     * True only when publicLeagueType is set, and false when it keeps its null default.
     */
    val isPublicLeague: Boolean
        get() = publicLeagueType?.let { true } ?: false
}
