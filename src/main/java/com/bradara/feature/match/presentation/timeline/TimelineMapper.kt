/*
 * Helpers for timeline rows: a fixed list of nine event types, a minute-label formatter, and a
 * resolver that puts an event on the home or away side.
 */
package com.bradara.feature.match.presentation.timeline

import com.bradara.feature.match.api.model.event.EventActor
import com.bradara.feature.match.api.model.event.EventType
import com.bradara.feature.match.ui.timeline.models.RegularEventUiModel

val timelineEventTypes = listOf(
    EventType.YELLOW_CARD,
    EventType.RED_CARD,
    EventType.RED_YELLOW_CARD,
    EventType.GOAL,
    EventType.SUBSTITUTION,
    EventType.END_PHASE,
    EventType.INJURY_TIME,
    EventType.EXTRA_TIME,
    EventType.PENALTY
)

/**
 * For example, 45 with extra 2 gives "45'+2", 90 with no extra gives "90'", and a null minute
 * gives an empty string whatever extra is.
 */
internal fun formatMinuteLabel(minute: Int?, extra: Int?): String {
    if (minute == null) return ""
    return if (extra != null) "${minute}'+${extra}" else "${minute}'"
}

internal fun resolveEventSide(
    homeTeamId: String?,
    awayTeamId: String?,
    actor: EventActor?,
    isSubSwap: Boolean
): RegularEventUiModel.RegularEventUiType {
    val actorTeamId = actor?.team?.id
    val homeTeamIdVal = homeTeamId
    val awayTeamIdVal = awayTeamId

    // Without isSubSwap, a home actor maps to HOME and an away actor to AWAY; with it the sides
    // flip. A null actor always ends as HOME, and so does a team id matching neither side. If both
    // ids match, the earlier branches win, giving HOME.
    return when {
        actorTeamId == homeTeamIdVal && !isSubSwap -> RegularEventUiModel.RegularEventUiType.HOME
        actorTeamId == awayTeamIdVal && isSubSwap -> RegularEventUiModel.RegularEventUiType.HOME
        actor == null -> RegularEventUiModel.RegularEventUiType.HOME
        actorTeamId == awayTeamIdVal && !isSubSwap -> RegularEventUiModel.RegularEventUiType.AWAY
        actorTeamId == homeTeamIdVal && isSubSwap -> RegularEventUiModel.RegularEventUiType.AWAY
        else -> RegularEventUiModel.RegularEventUiType.HOME
    }
}
