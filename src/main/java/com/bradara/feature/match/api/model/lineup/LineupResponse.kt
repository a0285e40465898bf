/*
 * Holds a lineup reply in which either team may be null, while the lineup status is required.
 */
package com.bradara.feature.match.api.model.lineup

import com.squareup.moshi.JsonClass
import com.bradara.feature.match.api.model.Match

@JsonClass(generateAdapter = true)
data class LineupResponse(
    val homeTeam: LineupTeamData?,
    val awayTeam: LineupTeamData?,
    val lineupStatus: Match.LineupStatus,
)
