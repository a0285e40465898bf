/*
 * Room query result pairing one phase row with every slot whose phase_id matches its id.
 */
package com.bradara.calmetra.bracket.core.model

import androidx.room.Embedded
import androidx.room.Relation

data class PhaseWithSlots(
    @Embedded
    val phase: Phase,
    @Relation(parentColumn = "id", entityColumn = "phase_id")
    val slots: List<SlotWithData>?
)
