package com.bradara.calmetra.bracket.core.model

import androidx.room.Embedded
import androidx.room.Relation

/**
 * One phase row with its related rows; any relation may be null.
 */
data class PointsPhaseFull(
    @Embedded val phase: PointsPhase,
    @Relation
    val slots: List<PointsSlot>?,
    @Relation
    val tournamentPhase: Phase?,
    @Relation
    val questionsPhase: Question?
)
