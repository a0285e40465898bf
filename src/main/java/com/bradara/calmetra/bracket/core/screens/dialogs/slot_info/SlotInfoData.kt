/*
 * Immutable value holder describing one bracket slot: phase, slot, optional teams, selection,
 * winners, scoring, and status flags.
 */
package com.bradara.calmetra.bracket.core.screens.dialogs.slot_info

/**
 * Nullable fields may be absent; the three flags default to false, so callers can omit them.
 */
data class SlotInfoData(
    val phaseName: String,
    val slotId: Int,
    val team1Id: Int?,
    val team2Id: Int?,
    val selected: Int?,
    val winnerIds: String?,
    val points: Int?,
    val bonus: Int?,
    val isLate: Boolean = false,
    val willBeLate: Boolean = false,
    val editing: Boolean = false,
)
