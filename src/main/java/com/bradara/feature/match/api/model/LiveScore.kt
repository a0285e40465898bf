/*
 * Holds the LiveScore data that Moshi parses: hash, id and status are required, and every other
 * field may be absent or null, including values inside streamUrl.
 */
package com.bradara.feature.match.api.model

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class LiveScore(
    val hash: String,
    val id: String,
    val fullTimeAt: Date?,
    val lineupStatus: Match.LineupStatus?,
    val minute: Minute?,
    val playerEvents: PlayerEventsWrapper?,
    val phase: Phase?,
    val score: ScoreWrapper?,
    val status: MatchStatus,
    val winner: WinnerWrapper?,
    val matchAttendance: Int?,
    val streamUrl: Map<String, String?>?,
)
