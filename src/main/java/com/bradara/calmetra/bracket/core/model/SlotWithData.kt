package com.bradara.calmetra.bracket.core.model

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Room fills slot from the row's own columns and loads each list through its own query.
 */
data class SlotWithData(
    @Embedded val slot: Slot,
    @Relation
    val rulesTransfer: List<RuleTransfer>?,
    @Relation
    val rulesQualification: List<RuleQualification>?,
    @Relation
    val teams: List<SlotTeamWithData>?,
)
