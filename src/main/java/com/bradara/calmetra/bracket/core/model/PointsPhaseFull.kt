/*
 * Bundles a stored phase with its related rows for Room queries.
 */
package com.bradara.calmetra.bracket.core.model

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Slots and the question match on phase_id, and the tournament phase shares the same id. A missing
 * relation leaves that field null.
 */
data class PointsPhaseFull(
    @Embedded val phase: PointsPhase,
    @Relation(parentColumn = "id", entityColumn = "phase_id")
    val slots: List<PointsSlot>?,
    @Relation(parentColumn = "id", entityColumn = "id")
    val tournamentPhase: Phase?,
    @Relation(parentColumn = "id", entityColumn = "phase_id")
    val questionsPhase: Question?
)
