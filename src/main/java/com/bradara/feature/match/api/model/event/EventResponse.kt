/*
 * Models one match event read from JSON, where id, matchId and type are required and every other
 * property may be absent.
 */
package com.bradara.feature.match.api.model.event

import com.squareup.moshi.JsonClass
import com.bradara.feature.match.api.model.Phase

@JsonClass(generateAdapter = true)
data class EventResponse(

    val id: String,

    val matchId: String,

    val phase: Phase?,

    val type: EventType,

    val subType: EventSubType?,

    val totalScore: TotalScore?,

    val time: EventTime?,

    @EventActorParser
    val primaryActor: EventActor?,

    @EventActorParser
    val secondaryActor: EventActor?,

    val injuryTimeMinutesAdded: Int?,

    val varInfo: VarInfo?
)
