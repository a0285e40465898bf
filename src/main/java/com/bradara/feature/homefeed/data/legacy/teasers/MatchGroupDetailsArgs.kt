/*
 * Parcelable bundle holding a match, its competition, both teams, the season and an optional phase
 * name.
 */
package com.bradara.feature.homefeed.data.legacy.teasers

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MatchGroupDetailsArgs(
    val matchId: String,
    val competitionId: String,
    val homeTeam: TeamDetailArgs,
    val awayTeam: TeamDetailArgs,
    val seasonYear: String,
    val phaseName: String?,
) : Parcelable
