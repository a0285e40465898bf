/*
 * Both coaches and squad are required non-null lists in the body that getTeamSquad returns.
 * TeamSquadJsonAdapter enforces this when parsing.
 */
package com.bradara.android.core.api.competition.model

import com.squareup.moshi.JsonClass
import com.bradara.feature.common.api.competition.models.FieldPositionGroup
import com.bradara.feature.match.api.model.Coach

@JsonClass(generateAdapter = true)
data class TeamSquad(
    val coaches: List<Coach>,
    val squad: List<FieldPositionGroup>
)
