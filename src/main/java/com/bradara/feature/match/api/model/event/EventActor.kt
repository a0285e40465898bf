/*
 * Holds one event participant as an optional person, team and actor type.
 */
package com.bradara.feature.match.api.model.event

import com.bradara.feature.common.api.competition.models.EventActorPerson
import com.bradara.feature.common.api.competition.models.team.Team

data class EventActor(
    val person: EventActorPerson?,
    val team: Team?,
    val type: EventActorType?,
)
