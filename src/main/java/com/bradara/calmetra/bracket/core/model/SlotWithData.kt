/*
 * Room query result that pairs one Slot with the transfer rules, qualification rules and teams
 * whose slot_id equals the slot's id.
 */
package com.bradara.calmetra.bracket.core.model

import androidx.room.Embedded
import androidx.room.Relation

/**
 * The teams relation names SlotTeam as its entity because the list holds SlotTeamWithData, which
 * is not itself a table.
 */
data class SlotWithData(
    @Embedded val slot: Slot,
    @Relation(parentColumn = "id", entityColumn = "slot_id")
    val rulesTransfer: List<RuleTransfer>?,
    @Relation(parentColumn = "id", entityColumn = "slot_id")
    val rulesQualification: List<RuleQualification>?,
    @Relation(entity = SlotTeam::class, parentColumn = "id", entityColumn = "slot_id")
    val teams: List<SlotTeamWithData>?,
)
