/*
 * Holds one team's lineup for a match, with bench and field players, coaches, the team and an
 * optional shirt colour.
 */
package com.bradara.feature.match.api.model.lineup

import com.squareup.moshi.JsonClass
import com.bradara.feature.common.api.competition.models.team.Team
import com.bradara.feature.match.api.model.Coach

@JsonClass(generateAdapter = true)
data class LineupTeamData(
    val bench: List<LineupPlayer>,
    val coaches: List<Coach>,
    val field: List<LineupPlayer>,
    val team: Team,
    val shirtColor: String?
)
