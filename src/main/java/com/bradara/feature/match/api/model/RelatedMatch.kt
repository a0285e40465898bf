/*
 * Holds a related match's teams, id, kick-off time and type plus optional score, winner and
 * status, read and written by RelatedMatchJsonAdapter and parcelable on Android.
 */
package com.bradara.feature.match.api.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.bradara.feature.common.api.competition.models.team.Team
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class RelatedMatch(
    val awayTeam: Team,
    val homeTeam: Team,
    val id: String,
    val kickOffTime: KickOffTime,
    val score: ScoreWrapper?,
    val type: MatchType,
    val winner: WinnerWrapper?,
    val status: MatchStatus?,
) : Parcelable
