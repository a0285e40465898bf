package com.bradara.android.core.component.eidosliveblog.matchevent.playerdetails

/**
 * A player that a live blog match event names (the event's player, or a substitution's second
 * player), as the event gives them: id, name, field position, team and picture.
 */
data class MatchEventPlayerDetailsViewModelImpl(
    val playerId: String?,
    val name: String,
    val fieldPosition: String?,
    val teamId: String?,
    val imageUrl: String?
)
